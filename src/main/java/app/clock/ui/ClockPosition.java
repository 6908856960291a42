/*
 * Shared clock choices and sizes: three alignment labels read from string resources on the first
 * getLabels call, five icon names, and three running maxima that ClockWidget.loadClock raises
 * while parsing and then uses to size its face buffer.
 */
package app.clock.ui;

import com.melretor.car_wallpapers_lamborghini.R;

import c.wallpaper.util.MainThread;

public class ClockPosition {

    public enum ClockAlignment {
        TOP,
        CENTER,
        BOTTOM
    }

    public static String[] labels;

    public static final String[] iconNames =
            new String[] {
                    "icon_1",
                    "icon_2",
                    "icon_3",
                    "icon_4",
                    "icon_5"
            };

    public static String[] getLabels() {

        if (labels == null) {

            labels = new String[3];

            labels[0] = MainThread.getString(R.string.top);
            labels[1] = MainThread.getString(R.string.center);
            labels[2] = MainThread.getString(R.string.bottom);
        }

        return labels;
    }

    /**
     * These start at zero, and loadClock only raises them.
     */
    public static float maxBackgroundWidth = 0;
    public static float maxBackgroundHeight = 0;
    public static float maxRowHeight = 0;
}
