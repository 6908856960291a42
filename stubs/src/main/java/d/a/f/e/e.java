package d.a.f.e;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * the vertex buffer manager that sprites and texts are made with; there are no buffers here.
 */
public class e {
}
