package d.a.d.b.a;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * the creation-chain step run when the game is created.
 */
public class a_2$a implements d.a.g.c_2 {

    public final a_2 this$0;

    public a_2$a(a_2 service) {
        this.this$0 = service;
    }
}
