package d.a.f.a;

import java.util.HashSet;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * the font manager keeps the fonts that are loaded.
 */
public class c {
    public final HashSet<a_2> loaded = new HashSet<>();
}
