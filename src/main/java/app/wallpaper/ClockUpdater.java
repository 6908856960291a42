/*
 * Runnable that makes the scene create or remove its clock to match saved settings.
 */
package app.wallpaper;

public class ClockUpdater implements Runnable
{
    public final WallpaperScene scene;

    public ClockUpdater(WallpaperScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void run()
    {
        this.scene.refreshClock();
    }
}
