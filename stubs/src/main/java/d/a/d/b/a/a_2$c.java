package d.a.d.b.a;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * the creation-chain step run when the scene is created, then the populate step val$b.
 */
public class a_2$c implements d.a.g.a_2 {

    public final a_2 this$0;
    public final d.a.g.b_2 val$b;

    public a_2$c(a_2 service, d.a.g.b_2 next) {
        this.this$0 = service;
        this.val$b = next;
    }
}
