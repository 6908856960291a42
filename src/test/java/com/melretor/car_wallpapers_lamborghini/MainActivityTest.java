/*
 * Builds MainActivity with Robolectric and drives it through its buttons and back key, reading the
 * intents it starts and the dialogs it shows from Robolectric's shadows instead of launching
 * anything.
 */
package com.melretor.car_wallpapers_lamborghini;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    /** The start screen's buttons, in layout order. */
    private void click(int index) {
        // Takes the first child of the content view as the button container; index picks a button
        // by its position there.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(index).performClick();
    }

    @Test
    public void buttonsOpenTheChooserTheStoreSearchAndTheSettings() {
        click(0);
        // The first button must start the live-wallpaper chooser for a result, preselecting
        // MyWallpaperService, with request code 12345.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        assertEquals(new ComponentName(activity, MyWallpaperService.class),
                chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals(12345, chooser.requestCode);

        click(1);
        Intent more = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // The second button opens the more_apps_url string with ACTION_VIEW.
        assertEquals(activity.getString(R.string.more_apps_url), more.getDataString());

        click(2);
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(12345, settings.requestCode);
        // Delivering RESULT_OK from settings must leave the activity open.
        shadow.receiveResult(settings.intent, android.app.Activity.RESULT_OK, null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksForARatingOnceThenFinishes() {
        // The first back press shows the rating dialog instead of finishing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate wallpaper", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.ask_rate), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.no), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertFalse(activity.isFinishing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button's work is expected only after the main looper runs its pending
        // tasks, so the store intent is read after idling.
        shadowOf(getMainLooper()).idle();
        Intent store = shadow.getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // After rating, a second back press finishes, and is_rated is true in the same "settings"
        // file that Prefs.init opens.
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSharedPreferences("settings", 0).getBoolean("is_rated", false));
    }
}
