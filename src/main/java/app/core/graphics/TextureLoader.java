package app.core.graphics;

import c.wallpaper.util.MainThread;

public class TextureLoader {

    /**
     * A new width x height texture holding the asset image at (0, 0). The caller loads it.
     */
    public static TextureBundle load(String assetPath, int width, int height) {
        TextureBundle bundle = new TextureBundle();
        bundle.texture = new d.a.f.c.i.c.a_2(MainThread.instance.c_4.m, width, height, d.a.f.c.j.a_2.RGBA_8888, d.a.f.c.g.k);
        bundle.region = d.a.f.c.i.c.b_2.a(bundle.texture, MainThread.context, assetPath, 0, 0);
        return bundle;
    }
}
