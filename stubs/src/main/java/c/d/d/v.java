// Stand-in for the JSON library's syntax error (c.d.d.v).
package c.d.d;

public final class v extends RuntimeException {
    public v(String message) { super(message); }
}
