/*
 * Live wallpaper service that builds a WallpaperScene and keeps it in step with stored
 * preferences. Scene setup runs as a chain from j to k to l, each step logging its start and
 * catching and logging any Throwable from the step it calls. k creates the scene, registers this
 * service for preference changes and stores the scene on the base service.
 * onSharedPreferenceChanged then maps each changed key to an update of the scene or its clock
 * widget. engineJustCreated, set by onCreateEngine, makes the next call to i run a() instead of
 * the inherited handling.
 */
package com.melretor.car_wallpapers_lamborghini;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;

import app.wallpaper.ClockSettingsApplier;
import app.wallpaper.ClockUpdater;
import app.wallpaper.WallpaperScene;
import app.clock.ui.ClockPosition;
import app.clock.ui.ClockWidget;
import c.wallpaper.util.MainThread;
import c.wallpaper.util.Prefs;

import d.a.d.b.a.a_2$a;
import d.a.d.b.a.a_2$b;
import d.a.d.b.a.a_2$c;
import d.a.g.b_2;
import d.a.g.c_2;

import java.util.Objects;

public class MyWallpaperService extends d.a.d.b.a.a_2
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Created in k, read by the preference listener, and also stored into c_4.r of the callback's
     * service.
     */
    public WallpaperScene scene;
    public boolean engineJustCreated = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Android may start the wallpaper with no activity in the process.
        Prefs.init(getApplicationContext());
        MainThread.init(this);
    }

    public void j(d.a.g.a_2 createSceneCallback)
    {
        c.d.b.b.a_2.b_4 = "rn4UarMMvpRysZRy" ;

        // Calls k on the callback's outer instance with val$b; a failure there is logged with the
        // thread name and swallowed, so j does not throw from that call.
        a_2$c callback = (a_2$c) createSceneCallback;
        try
        {
            d.a.h.f.a_2.a(callback.this$0.getClass().getSimpleName() + ".onCreateScene" + " @(Thread: '" + Thread.currentThread().getName() + "')");
            callback.this$0.k(callback.val$b);
        }
        catch (Throwable e)
        {
            d.a.h.f.a_2.c("AndEngine", callback.this$0.getClass().getSimpleName() + ".onCreateScene failed." + " @(Thread: '" + Thread.currentThread().getName() + "')", e);
        }
    }

    public void k(b_2 populateSceneCallback)
    {
        this.scene = new WallpaperScene() ;

        // Registration is made under the Prefs class lock; from then on preference changes reach
        // onSharedPreferenceChanged.
        synchronized (Prefs.class) {
            Prefs.preferences.registerOnSharedPreferenceChangeListener(this);
        }

        a_2$b callback = (a_2$b) populateSceneCallback;
        d.a.d.b.a.a_2 service = callback.this$0;
        // The new scene is stored on the callback's outer service before l runs, and the same
        // scene is passed to l.
        service.c_4.r = this.scene;

        try
        {
            d.a.h.f.a_2.a(service.getClass().getSimpleName() + ".onPopulateScene" + " @(Thread: '" + Thread.currentThread().getName() + "')");
            callback.this$0.l(this.scene, callback.val$b);
        }
        catch (Throwable e)
        {
            d.a.h.f.a_2.c("AndEngine", callback.this$0.getClass().getSimpleName() + ".onPopulateScene failed." + " @(Thread: '" + Thread.currentThread().getName() + "')", e);
        }
    }

    public void l(d.a.c.c.b_2 gameScene , c_2 gameCreatedCallback)
    {
        // Calls d() and then h() on the callback's outer instance. h() runs even when d() throws,
        // because that failure is only logged. The gameScene argument is not read.
        a_2$a callback = (a_2$a) gameCreatedCallback;
        Objects.requireNonNull(callback);
        try
        {
            d.a.h.f.a_2.a(callback.this$0.getClass().getSimpleName() + ".onGameCreated" + " @(Thread: '" + Thread.currentThread().getName() + "')");
            callback.this$0.d();
        }
        catch (Throwable e)
        {
            d.a.h.f.a_2.c("AndEngine", callback.this$0.getClass().getSimpleName() + ".onGameCreated failed." + " @(Thread: '" + Thread.currentThread().getName() + "')", e);
        }
        callback.this$0.h();
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        // Set before the engine is built; the next call to i consumes it.
        engineJustCreated = true;
        return new d.a.d.b.a.a_2.d_2(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // Keys not listed below are ignored, and each branch reads the new value back through
        // Prefs instead of from the sharedPreferences argument.
        if (key.equals("orientation_options")) {
            scene.init();
        } else if (key.equals("filling_options")) {
            // The new mode is applied to both the current and the pending sprite so both use it.
            scene.fillingMode =
                    Prefs.getString("filling_options");
            scene.applyFilling(scene.currentSprite);
            scene.applyFilling(scene.pendingSprite);
        } else if (key.equals("show_time")) {
            scene.resetTimer();
        } else if (key.equals("clock_enabled")) {
            // Clock on or off goes through MainThread.run, unlike position, transparency and
            // scale, which change the widget on the calling thread.
            MainThread.run(new ClockUpdater(scene)) ;
        } else if (key.equals("clock_type")) {
            // apply clock settings
            if (scene.clockWidget != null) {
                MainThread.run(new ClockSettingsApplier(scene)) ;
            }
        } else if (key.equals("clock_position")) {
            // The stored int indexes ClockAlignment.values(), e.g. 0 selects the first declared
            // alignment; a value outside that range throws ArrayIndexOutOfBoundsException.
            scene.clockWidget.applyPosition(
                    ClockPosition.ClockAlignment.values()[Prefs.getInt("clock_position")]);
        } else if (key.equals("clock_transparency")) {
            float transparency = Prefs.getFloat("clock_transparency");

            ClockWidget clockWidget = scene.clockWidget;
            clockWidget.lastMinute = -1;
            // One transparency value is given to the background, hour and minute sprites, so all
            // three share it.
            clockWidget.backgroundSprite.C(transparency);
            clockWidget.hourArrowSprite.C(transparency);
            clockWidget.minuteArrowSprite.C(transparency);
        } else if (key.equals("clock_scale")) {
            float newScale = Prefs.getFloat("clock_scale");

            ClockWidget clockWidget = scene.clockWidget;
            clockWidget.lastMinute = -1;
            // The scale goes to scale, w and x with G and H set, and the position is applied again
            // afterwards, so alignment is worked out with the new scale.
            clockWidget.scale = newScale;
            clockWidget.w = newScale;
            clockWidget.x = newScale;
            clockWidget.G = true;
            clockWidget.H = true;

            scene.clockWidget.applyPosition(
                    ClockPosition.ClockAlignment.values()[Prefs.getInt("clock_position")]);
        }
    }

    @Override
    public synchronized void i(d.a.f.d.c_2 state) {

        // the first call after a new engine was created skips the regular handling
        if (engineJustCreated) {
            // The flag is cleared before a(), so only one call is diverted, and because i is
            // synchronized two concurrent calls cannot both see it set.
            engineJustCreated = false;
            a();
        } else {
            super.i(state);
        }
    }
}
