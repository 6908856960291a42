package d.a.c.e;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * a sprite shows a texture region at the size it is given, with blend factors P and Q.
 */
public class a_2 extends d.a.c.a_2 {

    public final d.a.f.c.k.a_2 region;
    public final d.a.f.e.e buffers;
    public float q;
    public float height;
    public int P, Q;

    public a_2(float x, float y, d.a.f.c.k.a_2 region, d.a.f.e.e buffers) {
        super(x, y);
        this.region = region;
        this.buffers = buffers;
        I(region.width, region.height);
    }

    /** Resizes. */
    public void I(float width, float height) {
        this.q = width;
        this.height = height;
    }
}
