/*
 * Settings live in the static values map, which init fills with defaults and then overlays with
 * whatever SharedPreferences already holds, so init must run before any getter or put. Each put
 * changes the map and writes through save only when its flag is true. The screen fields come from
 * the display metrics read in init; in this class only init sets them.
 */
package c.wallpaper.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Xml;

import app.wallpaper.core.asset.XmlAsset;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The app's settings, kept in memory in values and written to SharedPreferences by save(), and
 * the screen figures the wallpaper lays itself out by.
 */
public class Prefs {

    public static SharedPreferences preferences;
    /**
     * Holds String, Integer, Float and Boolean values side by side, and the getters cast. Reading
     * a key with the wrong getter throws ClassCastException. A missing key makes getInt, getFloat
     * and getBoolean throw on unboxing null, while getString returns null.
     */
    public static HashMap<String, Object> values;

    public static float screenWidth;
    public static float screenHeight;
    public static float height;
    public static float centerX;
    public static float centerY;
    public static float positionX;
    public static float positionY;

    public static synchronized void init(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);

        values = new HashMap<>();
        values.put("orientation_options", "vertical");
        values.put("filling_options", "stretch");
        values.put("show_time", 15);
        values.put("clock_enabled", true);
        values.put("clock_type", 1);
        values.put("clock_position", 0);
        values.put("clock_transparency", 1.0f);
        values.put("clock_scale", 1.0f);
        values.put("is_rated", false);
        // A stored value replaces the default under the same key, so a saved show_time of 30 wins
        // over 15.
        values.putAll(preferences.getAll());
        // Stores the defaults too, so that a later save reports only the keys that changed.
        save();

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        height = screenHeight;
        // Half the screen: a 1080 x 1920 display gives centerX 540 and centerY 960.
        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
        // sprites are placed by their centre
        positionX = centerX;
        positionY = centerY;
    }

    public static String getString(String key) {
        return (String) values.get(key);
    }

    public static int getInt(String key) {
        return (Integer) values.get(key);
    }

    public static float getFloat(String key) {
        return (Float) values.get(key);
    }

    public static boolean getBoolean(String key) {
        return (Boolean) values.get(key);
    }

    /**
     * With save false the change stays in memory until a later save.
     */
    public static void putString(String key, String value, boolean save) {
        values.put(key, value);
        if (save) save();
    }

    public static void putInt(String key, int value, boolean save) {
        values.put(key, value);
        if (save) save();
    }

    public static void putBoolean(String key, boolean value, boolean save) {
        values.put(key, value);
        if (save) save();
    }

    /**
     * Writes every value under its own type. Only the keys whose value changed reach the
     * preference listeners.
     */
    public static synchronized void save() {
        SharedPreferences.Editor editor = preferences.edit();
        // Values of any other type, such as a Long or a string set that getAll can return, are
        // skipped and not written back.
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            }
        }
        // commit writes synchronously, so the data is stored by the time save returns.
        editor.commit();
    }

    /**
     * Opens an asset for pull parsing. A missing or unreadable asset is rethrown unchecked.
     */
    public static XmlAsset openAsset(String path) {
        XmlAsset asset = new XmlAsset();
        try {
            asset.stream = MainThread.context.getAssets().open(path);
            asset.parser = Xml.newPullParser();
            // A null encoding lets the parser detect the encoding from the stream itself; the
            // caller closes the stream through XmlAsset.close.
            asset.parser.setInput(asset.stream, null);
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalStateException("Cannot open asset " + path, e);
        }
        return asset;
    }
}
