package com.melretor.car_wallpapers_lamborghini;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import c.consent.ConsentManager;
import c.wallpaper.util.Prefs;

import com.melretor.car_wallpapers_lamborghini.clock.ClockSettingsActivity;

/**
 * This activity displays the settings that are stored into the app's 'SharedPreferences' object .
 */
public class SettingsActivity extends AppCompatActivity {

    public Button clockSettingsButton;
    public CheckBox showClockCheckBox;

    /**
     * We just came back from some activity that we started for result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 12345) {
            // we came back from the live wallpaper chooser or from the clock settings
            ConsentManager.getInstance().show(this , true, null , null) ;
        }
    }

    /**
     * This method is triggered when we tap the CLOCK option checkbox
     */
    public void onClockCheckboxClick(View view) {
        // The clock settings button is enabled only while the clock is on. MyWallpaperService
        // reacts to the clock_enabled change by running a ClockUpdater.
        if (showClockCheckBox.isChecked()) {
            clockSettingsButton.setEnabled(true);
            Prefs.putBoolean("clock_enabled", true, true);
        } else {
            clockSettingsButton.setEnabled(false);
            Prefs.putBoolean("clock_enabled", false, true);
        }
    }

    /**
     * This method is triggered when we tap the CLOCK settings button .
     */
    public void onClockSettingsButtonClick(View view) {
        Intent intent = new Intent(this, ClockSettingsActivity.class) ;
        startActivityForResult(intent , 12345);
    }

    /**
     * Creates the Settings Activity.
     * We`re changing the layout into our custom screen .
     * We`re showing the back arrow in the Action Bar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity_layout);

        // show arrow back button in the action bar
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // select the saved orientation
        RadioButton radioTablet = findViewById(R.id.radioTablet);
        RadioButton radioPhone = findViewById(R.id.radioPhone);
        // Only the exact value horizontal selects the tablet button. Any other stored value shows
        // phone.
        if (Prefs.getString("orientation_options").equals("horizontal")) {
            radioTablet.setChecked(true);
        } else {
            radioPhone.setChecked(true);
        }

        // select the saved filling mode
        RadioButton radioStretch = findViewById(R.id.radioStretch);
        RadioButton radioCrop = findViewById(R.id.radioCrop);
        // Only the exact value crop selects crop. Anything else shows stretch.
        if (Prefs.getString("filling_options").equals("crop")) {
            radioCrop.setChecked(true);
        } else {
            radioStretch.setChecked(true);
        }

        // handle clock settings
        showClockCheckBox = findViewById(R.id.showClockCB);
        clockSettingsButton = findViewById(R.id.btnClockSettings);
        boolean showClock = Prefs.getBoolean("clock_enabled");
        if (showClock) {
            showClockCheckBox.setChecked(true);
        } else {
            showClockCheckBox.setChecked(false);
        }
        clockSettingsButton.setEnabled(showClock);

        // setting up a listener to that edit text field
        final TextView txtFrequency = findViewById(R.id.txtFrequency);
        // The field starts with the stored show_time as plain decimal text.
        txtFrequency.setText("" + Prefs.getInt("show_time"));
        txtFrequency.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s , int start , int count , int after) {
            }

            @Override
            public void onTextChanged(CharSequence s , int start , int before , int count) {
                // The value is saved on every edit that parses to a whole number of at least 1.
                // Empty text, non-numbers, zero, negatives and values beyond int range are
                // ignored, so the last saved value is kept. Typing 15 stores 1 and then 15, and
                // the wallpaper service resets its timer on each show_time change.
                String string_time = txtFrequency.getText().toString();
                if (string_time.equals("")) return;

                int time;
                try {
                    time = Integer.parseInt(string_time);
                    if (time < 1) return;
                } catch (Exception e) {
                    return;
                }
                Prefs.putInt("show_time", time, true);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * This method is triggered when we tap the 'CROP' RadioButton .
     */
    public void onCropRadioClick(View view) {
        // crop is the only filling_options value that onCreate checks for.
        Prefs.putString("filling_options", "crop", true);
    }

    /**
     * This method is triggered when we tap the 'TABLET' RadioButton .
     * In this case, the user picks the horizontal orientation .
     */
    public void onHorizontalRadioClick(View view) {
        // horizontal is the only orientation_options value that onCreate checks for. The wallpaper
        // service reinitialises its scene whenever this key changes.
        Prefs.putString("orientation_options", "horizontal", true);
    }

    /**
     * This method is triggered when we tap the 'Home' button from the Action Bar .
     * It closes this activity .
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the back arrow enabled in onCreate, and it only closes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the system live wallpaper chooser with our wallpaper service preselected .
     */
    public void onSetWallpaperButtonClick(View view) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

        // point the chooser to our wallpaper service
        intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, MyWallpaperService.class));

        // start the chooser and wait for a response
        startActivityForResult(intent , 12345);
    }

    /**
     * This method is triggered when we tap the 'STRETCH' RadioButton .
     */
    public void onStretchRadioClick(View view) {
        Prefs.putString("filling_options", "stretch", true);
    }

    /**
     * This method is triggered when we tap the 'PHONE' RadioButton .
     * In this case, the user picks the vertical orientation .
     */
    public void onVerticalRadioClick(View view) {
        Prefs.putString("orientation_options", "vertical", true);
    }
}
