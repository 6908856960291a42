package d.a.f.d;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * the GL state a frame draws with.
 */
public class c_2 {

    /** Ends a draw call; there is nothing to flush here. */
    public void a() {
    }
}
