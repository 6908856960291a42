package app.core.util.ads.promo;

/**
 * Stand-in for the promo-ad service, which is not rebuilt here: hears of fetched ads for its
 * binder, and none arrives.
 */
public class AdFetchListener {

    public final AdViewBinder binder;

    public AdFetchListener(AdViewBinder binder) {
        this.binder = binder;
    }
}
