package d.a.d.b.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * the live wallpaper service base. Its engine d_2 starts the creation chain j, k, l when the
 * surface is created and draws a frame about every 16 ms on the main looper while it is visible.
 */
public abstract class a_2 extends WallpaperService {

    public d.a.b.a_2 c_4;
    public long lastFrameMillis;

    @Override
    public void onCreate() {
        super.onCreate();
        c_4 = new d.a.b.a_2();
    }

    /** Creates the scene, then calls k. */
    public abstract void j(d.a.g.a_2 createSceneCallback);

    /** Populates the scene, then calls l. */
    public abstract void k(d.a.g.b_2 populateSceneCallback);

    /** The game is created: calls d() and h(). */
    public abstract void l(d.a.c.c.b_2 scene, d.a.g.c_2 gameCreatedCallback);

    /** The game is created; nothing more to start here. */
    public void d() {
    }

    /** The game is resumed; nothing more to start here. */
    public void h() {
    }

    /** The first frame of a new engine starts the frame clock. */
    public void a() {
        lastFrameMillis = SystemClock.uptimeMillis();
    }

    /** One frame: updates the scene by the seconds since the last frame, then draws it. */
    public synchronized void i(d.a.f.d.c_2 glState) {
        long now = SystemClock.uptimeMillis();
        float seconds = (now - lastFrameMillis) / 1000f;
        lastFrameMillis = now;
        if (c_4.r != null) {
            c_4.r.y(seconds);
            c_4.r.B(glState, c_4.camera);
        }
    }

    public static class d_2 extends WallpaperService.Engine {

        public final a_2 service;
        public final d.a.f.d.c_2 glState = new d.a.f.d.c_2();
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Runnable frame = new Runnable() {
            @Override
            public void run() {
                service.i(glState);
                handler.postDelayed(this, 16);
            }
        };

        public d_2(a_2 service) {
            service.super();
            this.service = service;
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            service.j(new a_2$c(service, new a_2$b(service, new a_2$a(service))));
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            handler.removeCallbacks(frame);
            if (visible) {
                handler.post(frame);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            handler.removeCallbacks(frame);
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(frame);
            super.onDestroy();
        }
    }
}
