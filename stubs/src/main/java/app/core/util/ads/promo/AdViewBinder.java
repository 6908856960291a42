package app.core.util.ads.promo;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the promo-ad service, which is not rebuilt here: would show a fetched ad in its
 * view, which stays hidden since none arrives.
 */
public class AdViewBinder {

    public final View view;
    public final Context context;

    public AdViewBinder(View view, Context context) {
        this.view = view;
        this.context = context;
    }
}
