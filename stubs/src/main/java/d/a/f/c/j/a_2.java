package d.a.f.c.j;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * the pixel formats of a texture.
 */
public enum a_2 {
    RGBA_8888
}
