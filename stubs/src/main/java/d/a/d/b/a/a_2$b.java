package d.a.d.b.a;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * the creation-chain step run when the scene is populated, then the game-created step val$b.
 */
public class a_2$b implements d.a.g.b_2 {

    public final a_2 this$0;
    public final d.a.g.c_2 val$b;

    public a_2$b(a_2 service, d.a.g.c_2 next) {
        this.this$0 = service;
        this.val$b = next;
    }
}
