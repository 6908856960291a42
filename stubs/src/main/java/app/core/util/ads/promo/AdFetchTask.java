package app.core.util.ads.promo;

/**
 * Stand-in for the promo-ad service, which is not rebuilt here: there is no promo server, so no
 * ad is fetched and the listener never hears of one.
 */
public class AdFetchTask {

    public final String packageName;
    public final AdFetchListener listener;

    public AdFetchTask(String packageName, AdFetchListener listener) {
        this.packageName = packageName;
        this.listener = listener;
    }

    public void execute() {
    }
}
