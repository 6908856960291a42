package d.a.b;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * the engine holds the buffer (l), texture (m) and font (n) managers, the current scene (r) and
 * the camera.
 */
public class a_2 {
    public final d.a.f.e.e l = new d.a.f.e.e();
    public final d.a.f.c.e m = new d.a.f.c.e();
    public final d.a.f.a.c n = new d.a.f.a.c();
    public d.a.c.c.b_2 r;
    public final d.a.b.b.a_2 camera = new d.a.b.b.a_2();
}
