package com.alretro.game;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
