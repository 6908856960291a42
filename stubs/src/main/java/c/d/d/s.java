// Stand-in for the JSON library's primitive element (c.d.d.s): a String, Number or Boolean.
package c.d.d;

import java.util.Objects;

public final class s extends n {
    public final Object a;

    public s(Object a) { this.a = Objects.requireNonNull(a); }

    public Number i() { return (Number) a; }
    public boolean g() { return (Boolean) a; }
    public String j() { return a.toString(); }
}
