/*
 * Sprite that keeps a reference to its WallpaperScene and overrides B to call the base B, then
 * g.a(); init uses it for the current image.
 */
package app.wallpaper;

public class WallpaperSprite extends d.a.c.e.a_2
{
    public final WallpaperScene scene;

    public WallpaperSprite(WallpaperScene scene, float x, float y, d.a.f.c.k.a_2 region, d.a.f.e.e shader)
    {
        super(x, y, region, shader);
        this.scene = scene;
    }

    @Override
    public void B(d.a.f.d.c_2 g, d.a.b.b.a_2 st)
    {
        super.B(g, st);
        g.a();
    }
}
