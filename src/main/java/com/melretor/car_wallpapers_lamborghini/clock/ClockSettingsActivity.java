/*
 * Settings screen where the user picks a clock type and position and tunes the clock's
 * transparency and scale. Each starting value is read from Prefs, and each change is written back
 * to it. The spinners save on every selection, while the two seek bars keep the live value in a
 * field and save only when the user lifts the finger. A button opens the system live wallpaper
 * picker with MyWallpaperService preselected, and returning from it with the matching request code
 * shows the consent dialog. The toolbar's up arrow closes the activity.
 */
package com.melretor.car_wallpapers_lamborghini.clock;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.wallpaper.util.Prefs;

import app.clock.ui.ClockPosition;
import app.clock.ui.ClockPositionAdapter;
import app.clock.ui.ClockTypeAdapter;
import c.consent.ConsentManager;

import com.melretor.car_wallpapers_lamborghini.MyWallpaperService;
import com.melretor.car_wallpapers_lamborghini.R;

public class ClockSettingsActivity extends AppCompatActivity {

    public Spinner clockTypeSpinner;
    public Spinner clockPositionSpinner;
    /**
     * Current transparency, kept between 0.4 and 1.0 while the bar moves; transparencyStep is the
     * amount each bar unit adds.
     */
    public float transparency;
    public float transparencyStep;
    /**
     * Current scale, kept between 0.8 and 1.5 while the bar moves; scaleStep is the amount each
     * bar unit adds.
     */
    public float scale;
    public float scaleStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clock_settings_activity_layout);

        //Customize toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Setup clock type spinner
        clockTypeSpinner = findViewById(R.id.clockTypeSpinner);
        clockTypeSpinner.setAdapter(new ClockTypeAdapter(getApplicationContext()));
        // Prefs keeps the clock type 1-based while the spinner rows are 0-based, so a stored type
        // 1 selects row 0; the listener adds the 1 back when saving.
        clockTypeSpinner.setSelection(Prefs.getInt("clock_type") - 1);
        clockTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                ImageView imageView = selectedItemView.findViewById(R.id.iconChooserItemImage);
                // The preview icon is looked up by drawable name, so the entry of
                // ClockPosition.iconNames at the selected row index must name a drawable in this
                // package.
                int resId = getResources().getIdentifier(ClockPosition.iconNames[position], "drawable", getPackageName());
                imageView.setImageResource(resId);
                Prefs.putInt("clock_type", position + 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        //Setup clock position spinner
        clockPositionSpinner = findViewById(R.id.clockPositionSpinner);
        clockPositionSpinner.setAdapter(new ClockPositionAdapter(getApplicationContext()));
        // Clock position is stored 0-based, the same as the spinner row, so no offset is applied
        // here or in the listener.
        clockPositionSpinner.setSelection(Prefs.getInt("clock_position"));
        clockPositionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                TextView textView = selectedItemView.findViewById(R.id.positionChooserItemNameText);
                textView.setText(ClockPosition.getLabels()[position]);
                Prefs.putInt("clock_position", position, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        //Setup transparency bar
        SeekBar transparencyBar = findViewById(R.id.transparencyBar);
        transparency = Prefs.getFloat("clock_transparency");
        transparencyBar.setMax(100);
        // The bar's 0 to 100 range maps linearly onto 0.4 to 1.0, so each unit adds 0.006;
        // progress 50 gives 0.4 + 0.3 = 0.7.
        transparencyStep = (1f - 0.4f) / transparencyBar.getMax();
        // The cast truncates rather than rounds, and the listener is attached only after this
        // call, so restoring the progress does not run it.
        transparencyBar.setProgress((int) ((transparency - 0.4f) / transparencyStep));
        transparencyBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean b) {
                // Only updates the field; saving on every drag step is left to
                // onStopTrackingTouch.
                transparency = 0.4f + transparencyStep * value;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value goes straight into the Prefs map and save() then persists it, so it is
                // written once per drag rather than once per step.
                Prefs.values.put("clock_transparency", transparency);
                Prefs.save();
            }
        });

        //Setup scale bar
        SeekBar scaleBar = findViewById(R.id.scaleBar);
        scale = Prefs.getFloat("clock_scale");
        scaleBar.setMax(100);
        // Same mapping as transparency but over 0.8 to 1.5: each unit adds 0.007, so progress 100
        // gives 0.8 + 0.7 = 1.5.
        scaleStep = (1.5f - 0.8f) / scaleBar.getMax();
        scaleBar.setProgress((int) ((scale - 0.8f) / scaleStep));
        scaleBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean b) {
                scale = 0.8f + scaleStep * value;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Prefs.values.put("clock_scale", scale);
                Prefs.save();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and simply closes this
            // screen.
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void onSetWallpaperButtonClick(View v) {
        // Opens the system live wallpaper preview with this app's wallpaper service preselected.
        final Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(ClockSettingsActivity.this, MyWallpaperService.class));
        // 12345 is the request code that onActivityResult checks for.
        startActivityForResult(intent, 12345);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Consent is shown whenever the picker returns, whatever resultCode it reports.
        if (requestCode == 12345) {
            ConsentManager.getInstance().show(this, true, null, null);
        }
    }
}
