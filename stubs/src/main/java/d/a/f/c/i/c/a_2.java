package d.a.f.c.i.c;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * a texture atlas has a size and is loaded into, or unloaded from, its texture manager.
 */
public class a_2 {

    public final d.a.f.c.e manager;
    public final int width;
    public final int height;
    public final d.a.f.c.j.a_2 format;
    public final d.a.f.c.g options;

    public a_2(d.a.f.c.e manager, int width, int height, d.a.f.c.j.a_2 format, d.a.f.c.g options) {
        this.manager = manager;
        this.width = width;
        this.height = height;
        this.format = format;
        this.options = options;
    }

    /** Loads. */
    public void d() {
        manager.loaded.add(this);
    }

    /** Unloads. */
    public void j() {
        manager.loaded.remove(this);
    }
}
