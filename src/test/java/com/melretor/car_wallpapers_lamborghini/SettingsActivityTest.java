/*
 * Robolectric test of SettingsActivity. Preferences are seeded before the activity is built, and
 * the test checks that the controls show those stored values. It also checks that clicks and text
 * edits write straight back to Prefs, and that the frequency field keeps its stored value for
 * input it rejects. The @Before method runs before each test, so both tests start from horizontal,
 * crop and clock off.
 */
package com.melretor.car_wallpapers_lamborghini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import c.wallpaper.util.Prefs;
import com.melretor.car_wallpapers_lamborghini.clock.ClockSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity activity;

    /** The settings saved earlier, then the screen as the start screen opens it. */
    @Before
    public void open() {
        // Prefs has to be initialised and seeded before setup() runs onCreate, or the screen would
        // not show these values.
        Prefs.init(RuntimeEnvironment.getApplication());
        Prefs.putString("orientation_options", "horizontal", false);
        Prefs.putString("filling_options", "crop", false);
        Prefs.putBoolean("clock_enabled", false, true);
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void showsAndStoresTheSettings() {
        RadioButton phone = activity.findViewById(R.id.radioPhone);
        RadioButton stretch = activity.findViewById(R.id.radioStretch);
        CheckBox clock = activity.findViewById(R.id.showClockCB);
        Button clockSettings = activity.findViewById(R.id.btnClockSettings);
        // A stored horizontal shows as the tablet radio checked, and a stored crop as the crop
        // radio checked; after the phone click, the stored value becomes vertical.
        assertTrue(((RadioButton) activity.findViewById(R.id.radioTablet)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.radioCrop)).isChecked());
        assertFalse(clock.isChecked());
        // The clock settings button follows clock_enabled: it is disabled while that is false and
        // enabled once the checkbox is ticked.
        assertFalse(clockSettings.isEnabled());

        phone.performClick();
        stretch.performClick();
        clock.performClick();
        assertEquals("vertical", Prefs.preferences.getString("orientation_options", null));
        assertEquals("stretch", Prefs.preferences.getString("filling_options", null));
        assertTrue(Prefs.preferences.getBoolean("clock_enabled", false));
        assertTrue(clockSettings.isEnabled());

        // Robolectric records the start instead of opening the screen; the call gives null if the
        // activity was not started for a result.
        clockSettings.performClick();
        assertEquals(ClockSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        ((TextView) activity.findViewById(R.id.txtFrequency)).setText("7");
        // Text set on the field is stored at once, so "7" is saved as the int 7.
        assertEquals(7, Prefs.preferences.getInt("show_time", 0));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void frequencyIgnoresEmptyNonNumberAndSmallerInput() {
        TextView frequency = activity.findViewById(R.id.txtFrequency);
        assertEquals("15", frequency.getText().toString());
        // None of these change show_time: the empty string and letters are not numbers, 0 and -3
        // are below 1 (the smallest value shown to be accepted), and 99999999999 does not fit in
        // an int.
        for (String input : new String[] {"", "abc", "0", "-3", "99999999999"}) {
            frequency.setText(input);
            assertEquals(15, Prefs.getInt("show_time"));
        }
        frequency.setText("1");
        assertEquals(1, Prefs.getInt("show_time"));
    }
}
