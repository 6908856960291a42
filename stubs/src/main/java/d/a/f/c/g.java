package d.a.f.c;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * texture options; k is the one the app uses.
 */
public class g {
    public static final g k = new g();
}
