package app.core.graphics;

import java.util.HashMap;

/**
 * The clock fonts by name, as ClockWidget loads them from fonts/fonts.xml.
 */
public class FontCache {

    public static HashMap<String, d.a.f.a.a_2> fonts = new HashMap<>();

    public static d.a.f.a.a_2 get(String name) {
        return fonts.get(name);
    }

    public static synchronized void release() {
        for (d.a.f.a.a_2 font : fonts.values()) {
            font.unload();
        }
        fonts.clear();
    }
}
