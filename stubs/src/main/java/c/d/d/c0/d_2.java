// Stand-in for the JSON library's malformed-JSON error (c.d.d.c0.d_2).
package c.d.d.c0;

public final class d_2 extends java.io.IOException {
    public d_2(String message) { super(message); }
}
