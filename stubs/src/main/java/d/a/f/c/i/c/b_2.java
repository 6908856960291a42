package d.a.f.c.i.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * places images in a texture atlas and hands back their regions, sized from the images.
 */
public class b_2 {

    /** The region of an asset image placed at (x, y); a missing asset fails. */
    public static d.a.f.c.k.a_2 a(a_2 atlas, Context context, String assetPath, int x, int y) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(assetPath)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading texture asset " + assetPath, e);
        }
        return new d.a.f.c.k.a_2(atlas, x, y, bounds.outWidth, bounds.outHeight);
    }

    /** The region of a bitmap source placed at (x, y). */
    public static d.a.f.c.k.a_2 b(a_2 atlas, d.a.f.c.i.a.a_2 source, int x, int y) {
        Bitmap bitmap = source.bitmap();
        return new d.a.f.c.k.a_2(atlas, x, y, bitmap.getWidth(), bitmap.getHeight());
    }
}
