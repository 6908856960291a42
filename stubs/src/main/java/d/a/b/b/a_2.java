package d.a.b.b;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * the camera a frame is drawn through.
 */
public class a_2 {
}
