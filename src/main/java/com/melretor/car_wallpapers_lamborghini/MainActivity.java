/*
 * Main screen built on ConsentActivity, which is given its layout and consent button through the
 * two getters. Buttons open the live wallpaper chooser preset to MyWallpaperService, the settings
 * screen, or a more-apps link. Returning from the chooser or settings, both started with request
 * code 12345, shows the consent dialog again. While "is_rated" is false, a back press shows a
 * rating dialog instead of closing.
 */
package com.melretor.car_wallpapers_lamborghini;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import c.consent.ConsentActivity;
import c.consent.ConsentCallback;
import c.consent.ConsentManager;
import app.wallpaper.ActivityHolder;
import c.wallpaper.util.MainThread;
import c.wallpaper.util.Prefs;
import c.wallpaper.util.ui.dialog.ShowDialogTask;

public class MainActivity extends ConsentActivity {

    @Override
    public int getConsentButtonId() {
        return R.id.main_btn_change_or_revoke_consent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prefs and MainThread are set up here before any handler needs them: onKeyDown reads
        // Prefs and the more-apps button reads a string through MainThread.
        Prefs.init(this.getApplicationContext());

        MainThread.init(this) ;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code and data are not checked, so a cancelled chooser or settings screen also
        // shows the consent dialog again.
        if (requestCode == 12345) {
            // we came back from the live wallpaper chooser or from the settings
            ConsentManager.getInstance().show(this , true , null , new ConsentCallback(this)) ;
        }
    }

    public void onSetWallpaperButtonClick(View view) {
        Intent intent = new Intent( WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER );
        intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, MyWallpaperService.class)
        );
        startActivityForResult(intent , 12345) ;
    }

    public void onMoreWallpapersButtonClick(View view) {
        // The link comes from the more_apps_url string resource through MainThread, which onCreate
        // set up.
        String moreAppsURL = MainThread.getString(R.string.more_apps_url) ;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreAppsURL)));
    }

    public void onSettingsButtonClick(View view) {
        startActivityForResult(new Intent(this ,
                SettingsActivity.class) ,12345) ;
    }

    @Override
    public boolean onKeyDown(final int key_code, final KeyEvent e) {
        // Every path returns false, so the key is reported as not handled even after the dialog or
        // finish().
        if (key_code == KeyEvent.KEYCODE_BACK) {
            if (!Prefs.getBoolean("is_rated")) {
                String title = "Rate wallpaper";
                final String body = getString(R.string.ask_rate);
                final String yesButton = getString(R.string.yes);
                final String noButton = getString(R.string.no);

                ActivityHolder act = new ActivityHolder(MainActivity.this);

                runOnUiThread(new ShowDialogTask(MainActivity.this,
                        title , body , yesButton , act , noButton, null
                ));
                // The flag is written as soon as the dialog is shown, before any answer, so the
                // next back press skips the dialog and finishes.
                Prefs.putBoolean("is_rated", true, true);
                return false;
            }
            finish();
            return false;
        }
        return false;
    }
}
