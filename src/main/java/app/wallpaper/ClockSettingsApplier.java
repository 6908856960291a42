/*
 * Runnable that reloads the scene's existing clock widget from the saved clock settings;
 * scene.clockWidget must be non-null, and the stored clock_position must be a valid ClockAlignment
 * ordinal.
 */
package app.wallpaper;

import c.wallpaper.util.Prefs;
import app.clock.ui.ClockPosition;

public class ClockSettingsApplier implements Runnable
{
    public final WallpaperScene scene;

    public ClockSettingsApplier(WallpaperScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void run()
    {
        scene.clockWidget.loadClock(
            Prefs.getInt("clock_type"),
            Prefs.getFloat("clock_transparency"),
            ClockPosition.ClockAlignment.values()[Prefs.getInt("clock_position")],
            Prefs.getFloat("clock_scale")
        );
    }
}
