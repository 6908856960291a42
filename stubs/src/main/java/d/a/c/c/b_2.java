package d.a.c.c;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * a scene is the entity at the root of what a frame updates and draws.
 */
public class b_2 extends d.a.c.a_2 {
    public b_2() {
        super(0, 0);
    }
}
