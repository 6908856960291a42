// Stand-in for the JSON library's object constructor (c.d.d.a0.s).
package c.d.d.a0;

public interface s<T> {
    T a();
}
