package com.alretro.game;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int back1=0x7f020001;
        public static final int barier1=0x7f020002;
        public static final int bln=0x7f020003;
        public static final int bluebar=0x7f020004;
        public static final int boss_left=0x7f020005;
        public static final int boss_right=0x7f020006;
        public static final int boss_stay_l=0x7f020007;
        public static final int boss_stay_r=0x7f020008;
        public static final int boss_taunt=0x7f020009;
        public static final int box1=0x7f02000a;
        public static final int box2=0x7f02000b;
        public static final int box4=0x7f02000c;
        public static final int box5=0x7f02000d;
        public static final int box6=0x7f02000e;
        public static final int box7=0x7f02000f;
        public static final int box8=0x7f020010;
        public static final int bullet1=0x7f020011;
        public static final int bullet2=0x7f020012;
        public static final int bullet3=0x7f020013;
        public static final int bullet4=0x7f020014;
        public static final int crs1=0x7f020015;
        public static final int crs2=0x7f020016;
        public static final int crs3=0x7f020017;
        public static final int crs4=0x7f020018;
        public static final int dcr=0x7f020019;
        public static final int door=0x7f02001a;
        public static final int door2=0x7f02001b;
        public static final int explode=0x7f02001c;
        public static final int flash1=0x7f02001d;
        public static final int flash2=0x7f02001e;
        public static final int flash3=0x7f02001f;
        public static final int flash4=0x7f020020;
        public static final int fon2=0x7f020021;
        public static final int fr=0x7f020022;
        public static final int g1=0x7f020023;
        public static final int g10=0x7f020024;
        public static final int g11=0x7f020025;
        public static final int g12=0x7f020026;
        public static final int g13=0x7f020027;
        public static final int g14=0x7f020028;
        public static final int g15=0x7f020029;
        public static final int g2=0x7f02002a;
        public static final int g3=0x7f02002b;
        public static final int g4=0x7f02002c;
        public static final int g5=0x7f02002d;
        public static final int g6=0x7f02002e;
        public static final int g7=0x7f02002f;
        public static final int g8=0x7f020030;
        public static final int g9=0x7f020031;
        public static final int grass=0x7f020032;
        public static final int greenbar=0x7f020033;
        public static final int ic_launcher=0x7f020034;
        public static final int jump=0x7f020035;
        public static final int jumper=0x7f020036;
        public static final int key=0x7f020037;
        public static final int left=0x7f020038;
        public static final int light0=0x7f020039;
        public static final int light1=0x7f02003a;
        public static final int light2=0x7f02003b;
        public static final int light3=0x7f02003c;
        public static final int light4=0x7f02003d;
        public static final int loading=0x7f02003e;
        public static final int logo=0x7f02003f;
        public static final int medkit=0x7f020040;
        public static final int newgame=0x7f020041;
        public static final int redbar=0x7f020042;
        public static final int resume=0x7f020043;
        public static final int right=0x7f020044;
        public static final int stayleft=0x7f020045;
        public static final int stayright=0x7f020046;
        public static final int taunt=0x7f020047;
        public static final int teleport=0x7f020048;
        public static final int tree=0x7f020049;
        public static final int trg=0x7f02004a;
        public static final int water=0x7f02004b;
        public static final int weaplight=0x7f02004c;
        public static final int wpns=0x7f02004d;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int health=0x7f040000;
        public static final int key=0x7f040001;
        public static final int pickup=0x7f040002;
        public static final int rec=0x7f040003;
        public static final int shoot2=0x7f040004;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
