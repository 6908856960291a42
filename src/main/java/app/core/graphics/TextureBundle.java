package app.core.graphics;

/**
 * A texture and the region of it that one image fills.
 */
public class TextureBundle {
    public d.a.f.c.i.c.a_2 texture;
    public d.a.f.c.k.a_2 region;
}
