/*
 * Drives the app as Android would, with no assertions, so only an exception makes it fail. It
 * opens MainActivity and prints the text of every button on its screen. It then creates
 * MyWallpaperService and takes one engine through the calls the system makes when a wallpaper is
 * shown. Finally it lets three seconds of main-looper time pass and prints the scene the service
 * has built.
 */
package com.melretor.car_wallpapers_lamborghini;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.wallpaper.WallpaperScene;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric plays Android's part. It opens the start screen, then runs the wallpaper
 * as Android would and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Start screen buttons:");
        printButtons(activity.findViewById(android.R.id.content));

        // create() runs only onCreate; no system binds the service here, so the engine is made and
        // driven by hand in the order creation, surface, visible.
        MyWallpaperService service = Robolectric.buildService(MyWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        // Robolectric's main looper is paused, so work the engine posts runs only as this advances
        // its clock by three seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        WallpaperScene scene = service.scene;
        System.out.println("Wallpaper: orientation " + scene.orientation + ", image " + scene.imageIndex
                + ", sprite " + scene.currentSprite.q + " x " + scene.currentSprite.height);
        // The clock widget and its pmText can be null, so each is printed only when present.
        if (scene.clockWidget != null) {
            System.out.println("Clock: " + scene.clockWidget.timeText.text + " " + scene.clockWidget.dayText.text
                    + " " + scene.clockWidget.dateText.text + " " + scene.clockWidget.monthText.text
                    + (scene.clockWidget.pmText != null ? " (" + scene.clockWidget.pmText.text + ")" : ""));
        }
    }

    /**
     * Walks the views depth-first; a Button has its text printed and is not entered, and other
     * views without children are skipped.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
