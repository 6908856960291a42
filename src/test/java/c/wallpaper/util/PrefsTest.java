/*
 * Runs Prefs against Robolectric's application context. The first test checks the defaults, and
 * checks that saved values beat them after a second init. The second test checks which key a
 * registered listener hears.
 */
package c.wallpaper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void defaultsAnswerAndSavedValuesSurviveANewInit() {
        Prefs.init(context);
        assertEquals("vertical", Prefs.getString("orientation_options"));
        assertEquals(15, Prefs.getInt("show_time"));
        assertEquals(1.0f, Prefs.getFloat("clock_scale"), 0f);
        assertTrue(Prefs.getBoolean("clock_enabled"));

        Prefs.putString("filling_options", "crop", true);
        // Writing to values directly skips saving, so the explicit save is what lets 1.2 survive
        // the next init.
        Prefs.values.put("clock_scale", 1.2f);
        Prefs.save();
        Prefs.init(context);
        assertEquals("crop", Prefs.getString("filling_options"));
        assertEquals(1.2f, Prefs.getFloat("clock_scale"), 0f);
        assertFalse(Prefs.getBoolean("is_rated"));
    }

    @Test
    public void aSavedChangeReachesTheListenerUnderItsKey() {
        Prefs.init(context);
        List<String> heard = new ArrayList<>();
        Prefs.preferences.registerOnSharedPreferenceChangeListener((preferences, key) -> heard.add(key));
        Prefs.putInt("show_time", 30, true);
        // Exactly one key is expected; the other keys are rewritten with equal values by the same
        // save.
        assertEquals(List.of("show_time"), heard);
    }
}
