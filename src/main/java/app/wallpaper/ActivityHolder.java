package app.wallpaper;

import app.core.ui.listener.ActivityListener;
import com.melretor.car_wallpapers_lamborghini.MainActivity;

/**
 * Keeps a fixed MainActivity reference; this class adds no listener methods of its own.
 */
public class ActivityHolder implements ActivityListener
{
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity)
    {
        this.activity = activity;
    }
}
