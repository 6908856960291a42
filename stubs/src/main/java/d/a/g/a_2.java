package d.a.g;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * one step of the chain that creates the game when the surface is created.
 */
public interface a_2 {
}
