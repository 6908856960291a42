package d.a.f.c.k;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * a texture region: where an image sits in its atlas, and its size.
 */
public class a_2 {

    public final d.a.f.c.i.c.a_2 atlas;
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public a_2(d.a.f.c.i.c.a_2 atlas, int x, int y, int width, int height) {
        this.atlas = atlas;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
