package c.wallpaper.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The context the app reads strings and assets from, the running wallpaper service and its
 * engine, and the main looper that work is handed to.
 */
public class MainThread {

    public static Context context;
    public static d.a.d.b.a.a_2 instance;

    public static void init(Context context) {
        MainThread.context = context;
        if (context instanceof d.a.d.b.a.a_2) {
            instance = (d.a.d.b.a.a_2) context;
        }
    }

    public static String getString(int id) {
        return context.getString(id);
    }

    /**
     * Runs the task later on Android's main looper.
     */
    public static void run(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static d.a.f.e.e getShader() {
        return instance.c_4.l;
    }
}
