// Stand-in for the JSON library's adapter factory (c.d.d.y): an adapter for a type, or null.
package c.d.d;

public interface y {
    <T> x<T> a(i context, c.d.d.b0.a_2<T> typeToken);
}
