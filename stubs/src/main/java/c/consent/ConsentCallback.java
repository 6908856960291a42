package c.consent;

import android.app.Activity;

/**
 * Stand-in for the ad-consent service's callback, which is not rebuilt here: it keeps the
 * activity that asked.
 */
public class ConsentCallback {

    public final Activity activity;

    public ConsentCallback(Activity activity) {
        this.activity = activity;
    }
}
