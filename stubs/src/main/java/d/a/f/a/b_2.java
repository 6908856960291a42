package d.a.f.a;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * the font factory makes a font from a font file in the assets.
 */
public class b_2 {

    public static a_2 a(c fontManager, d.a.f.c.e textureManager, int width, int height, d.a.f.c.g options,
                        AssetManager assets, String path, float size, boolean antialias, int color) {
        return b(fontManager, textureManager, width, height, options, assets, path, size, antialias, color, 0, 0);
    }

    public static a_2 b(c fontManager, d.a.f.c.e textureManager, int width, int height, d.a.f.c.g options,
                        AssetManager assets, String path, float size, boolean antialias, int color,
                        float strokeWidth, int strokeColor) {
        d.a.f.c.i.c.a_2 texture = new d.a.f.c.i.c.a_2(textureManager, width, height, d.a.f.c.j.a_2.RGBA_8888, options);
        return new a_2(fontManager, texture, Typeface.createFromAsset(assets, path), size, color, strokeWidth, strokeColor);
    }
}
