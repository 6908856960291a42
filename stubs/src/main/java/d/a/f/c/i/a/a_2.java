package d.a.f.c.i.a;

import android.graphics.Bitmap;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * a bitmap source hands out the image to place in a texture atlas.
 */
public interface a_2 {
    Bitmap bitmap();
}
