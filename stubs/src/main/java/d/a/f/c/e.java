package d.a.f.c;

import java.util.HashSet;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * the texture manager keeps the textures that are loaded.
 */
public class e {
    public final HashSet<Object> loaded = new HashSet<>();
}
