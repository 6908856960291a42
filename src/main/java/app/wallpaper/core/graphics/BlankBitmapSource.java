package app.wallpaper.core.graphics;

import android.graphics.Bitmap;

/**
 * A fully transparent image of the given size, to clear a texture before images are packed in.
 */
public class BlankBitmapSource implements d.a.f.c.i.a.a_2 {

    public final int width;
    public final int height;

    public BlankBitmapSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap bitmap() {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
}
