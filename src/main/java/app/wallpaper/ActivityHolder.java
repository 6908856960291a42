package app.wallpaper;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.core.ui.listener.ActivityListener;
import com.melretor.car_wallpapers_lamborghini.MainActivity;

/**
 * Keeps a fixed MainActivity reference; a tap opens the app's store page from that activity.
 */
public class ActivityHolder implements ActivityListener
{
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
