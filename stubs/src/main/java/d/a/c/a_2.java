package d.a.c;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * Stand-in for the 2D engine, a renderer that is not rebuilt here (no GL, no pixels):
 * an entity only keeps the values the app sets and reads. It holds children, a position, scale,
 * rotation and colour.
 */
public class a_2 {

    /** Colour of an entity: red, green, blue and alpha (d), each 0..1. */
    public static class Tint {
        public float a = 1, b = 1, c = 1, d = 1;
    }

    public final ArrayList<a_2> children = new ArrayList<>();
    public a_2 parent;
    public boolean disposed;

    /** x position; k is y, x is the vertical scale. */
    public float positionX;
    public float k;
    public float w = 1, x = 1;
    public float r;
    public float rotationCenterX, rotationCenterY;
    public boolean G, H;
    public boolean d_4, f;
    public final Tint i = new Tint();

    public a_2(float x, float y) {
        F(x, y);
    }

    /** Attaches a child. */
    public void t(a_2 child) {
        child.u();
        child.parent = this;
        children.add(child);
    }

    /** Detaches from the parent. */
    public void u() {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }

    /** Disposes. */
    public void e() {
        disposed = true;
    }

    public void F(float x, float y) {
        positionX = x;
        k = y;
    }

    public void C(float alpha) {
        i.d = alpha;
    }

    public void D(float centerX, float centerY) {
        rotationCenterX = centerX;
        rotationCenterY = centerY;
    }

    public void E(int argb) {
        i.a = Color.red(argb) / 255f;
        i.b = Color.green(argb) / 255f;
        i.c = Color.blue(argb) / 255f;
        i.d = Color.alpha(argb) / 255f;
    }

    /** Updates every child in turn by the seconds since the last frame. */
    public void y(float seconds) {
        for (a_2 child : new ArrayList<>(children)) {
            child.y(seconds);
        }
    }

    /** Draws every child. */
    public void B(d.a.f.d.c_2 glState, d.a.b.b.a_2 camera) {
        for (a_2 child : new ArrayList<>(children)) {
            child.B(glState, camera);
        }
    }
}
