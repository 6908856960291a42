/*
 * Starts the live wallpaper through Robolectric as the system would, then inspects the
 * WallpaperScene and its ClockWidget. Settings change through Prefs with save on. frames()
 * advances the paused main looper by 16 ms per frame, so frames(10) is 160 ms of posted and
 * delayed work without real waiting.
 */
package com.melretor.car_wallpapers_lamborghini;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.service.wallpaper.WallpaperService;

import app.clock.ui.ClockWidget;
import app.core.graphics.FontCache;
import app.wallpaper.WallpaperScene;
import c.wallpaper.util.Prefs;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWallpaperServiceTest {

    private MyWallpaperService service;
    private WallpaperScene scene;

    /** Starts the wallpaper as Android does, and runs its first frame. */
    @Before
    public void startWallpaper() {
        // The 24-hour setting is written before the service starts, so every test begins in
        // 24-hour mode.
        Settings.System.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "24");
        service = Robolectric.buildService(MyWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        // Create, surface created, then visible; the idle afterwards runs whatever these callbacks
        // posted.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        shadowOf(getMainLooper()).idle();
        scene = service.scene;
    }

    private void frames(int count) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16L * count));
    }

    @Test
    public void slideshowFadesTheNextImageInAndSwitchesAfterShowTime() throws InterruptedException {
        // Right after start the vertical image is 576 wide, imageIndex is already 1 and a
        // transition is under way.
        assertEquals(576, scene.currentTexture.region.width);
        assertEquals(1, scene.imageIndex);
        assertTrue(scene.transitioning);
        frames(10);
        // After 160 ms the pending sprite's i.d is expected near 0.2, within 0.03.
        assertEquals(0.2f, scene.pendingSprite.i.d, 0.03f);
        Object next = scene.pendingSprite;
        frames(50);
        // After 50 more frames, 960 ms in all, the pending sprite has become the current one and
        // i.d reads exactly 1.
        assertSame(next, scene.currentSprite);
        assertNull(scene.pendingSprite);
        assertEquals(1f, scene.currentSprite.i.d, 0f);

        // the scene times images by the wall clock
        Prefs.putInt("show_time", 1, true);
        // This is real sleep past one second, and the single frame after it lets the scene act on
        // it.
        Thread.sleep(1100);
        frames(1);
        assertEquals(2, scene.imageIndex);
        assertTrue(scene.transitioning);
    }

    @Test
    public void fillingCoversOrStretchesToTheScreen() {
        // Under the default stretch filling, the sprite's q and height match the screen exactly.
        assertEquals(Prefs.screenWidth, scene.currentSprite.q, 0.01f);
        assertEquals(Prefs.screenHeight, scene.currentSprite.height, 0.01f);

        Prefs.putString("filling_options", "crop", true);
        // Crop takes the larger ratio: on a 480 x 800 screen the ratios are 0.833 and 0.781,
        // giving 480 x 853.3. The checks follow the save with no looper idle.
        float cover = Math.max(Prefs.screenWidth / 576f, Prefs.screenHeight / 1024f);
        assertEquals(576 * cover, scene.currentSprite.q, 0.01f);
        assertEquals(1024 * cover, scene.currentSprite.height, 0.01f);
    }

    @Test
    public void orientationChangeSwapsTheImageSet() {
        Prefs.putString("orientation_options", "horizontal", true);
        shadowOf(getMainLooper()).idle();
        // Horizontal images are 1024 x 576, so width and height swap; this change is checked only
        // after a looper idle.
        assertEquals(1024, scene.currentTexture.region.width);
        assertEquals(576, scene.pendingTexture.region.height);
    }

    @Test
    public void clockShowsTheTimeIn24And12HourMode() {
        frames(1);
        ClockWidget clock = scene.clockWidget;
        Calendar now = Calendar.getInstance();
        // In 24-hour mode the time uses HOUR_OF_DAY padded to two digits, day and month use short
        // English names, and there is no pm text.
        assertEquals(String.format(Locale.ENGLISH, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)), clock.timeText.text);
        assertEquals(now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH), clock.dayText.text);
        assertEquals("" + now.get(Calendar.DAY_OF_MONTH), clock.dateText.text);
        assertEquals(now.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH), clock.monthText.text);
        assertNull(clock.pmText);

        Settings.System.putString(service.getContentResolver(), Settings.System.TIME_12_24, "12");
        frames(1);
        now = Calendar.getInstance();
        // Calendar.HOUR runs 0 to 11, so 12:05 pm is expected as "00:05", with an AM/PM text and
        // the time placed at time12X.
        assertEquals(String.format(Locale.ENGLISH, "%02d:%02d", now.get(Calendar.HOUR), now.get(Calendar.MINUTE)), clock.timeText.text);
        assertEquals(now.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.ENGLISH), clock.pmText.text);
        assertEquals(clock.layout.time12X, clock.timeText.positionX, 0f);
    }

    @Test
    public void bottomAlignmentClampsToTheScreenEdge() {
        Prefs.putInt("clock_position", 2, true);
        ClockWidget clock = scene.clockWidget;
        // With q 300 and scale 1 the bound is 20 + 150 = 170, above height / 6 of 133 on an
        // 800-high screen, so k must equal 170.
        assertTrue(Prefs.height / 6 < 20 + clock.backgroundSprite.q * clock.scale / 2);
        assertEquals(20 + clock.backgroundSprite.q * clock.scale / 2, clock.k, 0.01f);
    }

    @Test
    public void clockSwitchReleasesAndRebuildsTheWidget() {
        ClockWidget first = scene.clockWidget;
        Prefs.putBoolean("clock_enabled", false, true);
        shadowOf(getMainLooper()).idle();
        assertNull(scene.clockWidget);
        assertTrue(FontCache.fonts.isEmpty());
        // Disabling must empty FontCache, clear the old widget's parent and drop the scene's
        // reference.
        assertNull(first.parent);

        Prefs.putBoolean("clock_enabled", true, true);
        shadowOf(getMainLooper()).idle();
        assertNotNull(scene.clockWidget);
        // Re-enabling builds a fresh widget attached to the scene rather than reusing the released
        // one.
        assertNotSame(first, scene.clockWidget);
        assertSame(scene, scene.clockWidget.parent);
    }

    @Test
    public void clockTypeChangeSwapsTheFaceIn12HourMode() {
        Settings.System.putString(service.getContentResolver(), Settings.System.TIME_12_24, "12");
        frames(1);
        float firstWidth = scene.clockWidget.backgroundSprite.q;
        Prefs.putInt("clock_type", 5, true);
        frames(1);
        assertEquals(5, scene.clockWidget.layout.id);
        assertNotNull(scene.clockWidget.pmText);
        assertEquals(scene.clockWidget.layout.time12X, scene.clockWidget.timeText.positionX, 0f);
        // Face 5 must be rebuilt from its own ClockData, so q now equals layout.backgroundWidth
        // and differs from the first face's.
        assertEquals(scene.clockWidget.layout.backgroundWidth, scene.clockWidget.backgroundSprite.q, 0f);
        assertTrue(firstWidth != scene.clockWidget.backgroundSprite.q);
    }
}
