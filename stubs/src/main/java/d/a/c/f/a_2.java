package d.a.c.f;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * a text keeps its font and the string it shows.
 */
public class a_2 extends d.a.c.a_2 {

    public final d.a.f.a.a_2 font;
    public final d.a.f.e.e buffers;
    public String text;

    public a_2(float x, float y, d.a.f.a.a_2 font, String text, d.a.f.e.e buffers) {
        super(x, y);
        this.font = font;
        this.text = text;
        this.buffers = buffers;
    }

    /** Replaces the text. */
    public void J(String text) {
        this.text = text;
    }
}
