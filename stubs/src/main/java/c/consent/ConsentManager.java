package c.consent;

import android.app.Activity;

/**
 * Stand-in for the ad-consent service, which is not rebuilt here: it shows no consent form and
 * no ad.
 */
public class ConsentManager {

    public static final ConsentManager instance = new ConsentManager();

    public static ConsentManager getInstance() {
        return instance;
    }

    public void show(Activity activity, boolean afterAction, Object options, ConsentCallback callback) {
    }
}
