package d.a.h.f;

import android.util.Log;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * the engine's log, written to android.util.Log.
 */
public class a_2 {

    public static void a(String message) {
        Log.d("Engine", message);
    }

    public static void c(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
