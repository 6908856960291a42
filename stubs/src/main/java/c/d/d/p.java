// Stand-in for the JSON library's null element (c.d.d.p).
package c.d.d;

public final class p extends n {
}
