// Stand-in for the JSON library's I/O error (c.d.d.o).
package c.d.d;

public final class o extends RuntimeException {
    public o(Throwable cause) { super(cause); }
}
