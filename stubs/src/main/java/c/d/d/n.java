// Stand-in for the JSON library's tree element (c.d.d.n).
package c.d.d;

public abstract class n {
    public s f() { return (s) this; }
}
