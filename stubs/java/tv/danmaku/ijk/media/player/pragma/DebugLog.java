/*
 * Stand-in for ijkplayer's DebugLog, not the real library: writes to android.util.Log.
 */
package tv.danmaku.ijk.media.player.pragma;

import android.util.Log;

public class DebugLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
