package d.a.f.a;

import android.graphics.Typeface;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * a font: a typeface at a size and colour, with an optional stroke, drawn into its own texture.
 */
public class a_2 {

    public final c manager;
    public final d.a.f.c.i.c.a_2 texture;
    public final Typeface typeface;
    public final float size;
    public final int color;
    public final float strokeWidth;
    public final int strokeColor;

    public a_2(c manager, d.a.f.c.i.c.a_2 texture, Typeface typeface, float size, int color, float strokeWidth, int strokeColor) {
        this.manager = manager;
        this.texture = texture;
        this.typeface = typeface;
        this.size = size;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    /** Loads. */
    public void f() {
        texture.d();
        manager.loaded.add(this);
    }

    public void unload() {
        texture.j();
        manager.loaded.remove(this);
    }
}
