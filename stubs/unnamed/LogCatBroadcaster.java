// Stand-in for the IDE's log relay, a host program's part that is not rebuilt here: the game only
// starts it, and on this host the log goes to the console as it is.
package unnamed;

import android.content.Context;

public class LogCatBroadcaster {
	public static void start(Context context) {
	}
}
