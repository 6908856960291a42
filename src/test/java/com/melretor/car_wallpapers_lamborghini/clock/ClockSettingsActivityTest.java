/*
 * Robolectric test of ClockSettingsActivity. Each control is changed as a user would change it,
 * and the value it stores in Prefs is read back; then the set-wallpaper button and Up are checked.
 * The main looper is idled after setup and after each spinner selection, so that posted callbacks
 * have run before a preference is read.
 */
package com.melretor.car_wallpapers_lamborghini.clock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import c.wallpaper.util.MainThread;
import c.wallpaper.util.Prefs;
import com.melretor.car_wallpapers_lamborghini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockSettingsActivityTest {

    @Test
    public void choosesAndStoresTheClockSettings() {
        Prefs.init(RuntimeEnvironment.getApplication());
        // Both helpers are set up with the application before the activity is built.
        MainThread.init(RuntimeEnvironment.getApplication());
        ClockSettingsActivity activity = Robolectric.buildActivity(ClockSettingsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Serves only as a parent for getDropDownView to inflate into; it is never attached.
        FrameLayout parent = new FrameLayout(activity);

        Spinner type = activity.findViewById(R.id.clockTypeSpinner);
        assertEquals(5, type.getAdapter().getCount());
        ImageView icon = (ImageView) type.getAdapter().getDropDownView(2, null, parent);
        assertEquals(R.drawable.icon_3, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Type position 2 shows icon_3 and stores 3, so the stored type is the position plus one;
        // the position spinner below stores its position unchanged, 2 for bottom.
        type.setSelection(2, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, Prefs.preferences.getInt("clock_type", 0));

        Spinner position = activity.findViewById(R.id.clockPositionSpinner);
        TextView label = (TextView) position.getAdapter().getDropDownView(2, null, parent);
        assertEquals(activity.getString(R.string.bottom), label.getText().toString());
        position.setSelection(2, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, Prefs.preferences.getInt("clock_position", 0));

        SeekBar transparency = activity.findViewById(R.id.transparencyBar);
        // The test calls onStopTrackingTouch by hand, as lifting a finger would, before reading
        // the value: progress 50 gives transparency 0.7 and progress 0 gives scale 0.8.
        transparency.setProgress(50);
        shadowOf(transparency).getOnSeekBarChangeListener().onStopTrackingTouch(transparency);
        assertEquals(0.7f, Prefs.preferences.getFloat("clock_transparency", 0), 0.001f);
        SeekBar scale = activity.findViewById(R.id.scaleBar);
        scale.setProgress(0);
        shadowOf(scale).getOnSeekBarChangeListener().onStopTrackingTouch(scale);
        assertEquals(0.8f, Prefs.preferences.getFloat("clock_scale", 0), 0.001f);

        // A null view is passed; the button must start the live-wallpaper chooser for a result.
        activity.onSetWallpaperButtonClick(null);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
