/*
 * Self-loading ad banner: when inflated from XML it fills itself with the ad layout, looks up the
 * install button and image, hides itself, and starts an asynchronous fetch keyed by the app's
 * package name. The fetch result goes through an AdFetchListener to an AdViewBinder that holds
 * this view and its context.
 */
package com.melretor.utils.ads.anmig_ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.core.util.ads.promo.AdFetchListener;
import app.core.util.ads.promo.AdViewBinder;
import app.core.util.ads.promo.AdFetchTask;

import com.melretor.car_wallpapers_lamborghini.R;

public class AnMiGAdView extends LinearLayout {

    public AppCompatButton installButton;
    public AppCompatImageView adImage;

    public AnMiGAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAd(context);
    }

    public final void loadAd(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_anmig_ad, this, true);

        installButton = findViewById(R.id.anmig_ad_btn_install);
        adImage = findViewById(R.id.anmig_ad_image);

        // Hidden before the fetch starts; no code in this class makes it visible again.
        this.setVisibility(GONE);

        AdViewBinder callback = new AdViewBinder(this, context);

        new AdFetchTask(context.getPackageName(), new AdFetchListener(callback))
                .execute();
    }
}
