// Stand-in for the JSON library's tree writer (c.d.d.a0.z.f), building a c.d.d.n tree.
package c.d.d.a0.z;

import c.d.d.c0.c_2;
import c.d.d.k;
import c.d.d.p;
import c.d.d.q;
import c.d.d.s;
import java.util.ArrayList;
import java.util.List;

public final class f extends c_2 {
    /** Open arrays and objects, innermost last; o is the element written. */
    public final List<c.d.d.n> m = new ArrayList<>();
    public c.d.d.n o;
    private String name;

    private void add(c.d.d.n element) {
        Object open = m.isEmpty() ? null : m.get(m.size() - 1);
        if (open instanceof k) {
            ((k) open).items.add(element);
        } else if (open instanceof q && name != null) {
            ((q) open).members.put(name, element);
            name = null;
        } else if (open == null && o == null) {
            o = element;
        } else {
            throw new IllegalStateException("No place for a JSON element here");
        }
    }

    private void open(c.d.d.n container) {
        add(container);
        m.add(container);
    }

    @Override public void b() { open(new k()); }
    /**
     * Pops without checking that the top is an array or that no name is pending; Gson's
     * JsonTreeWriter throws in those cases.
     */
    @Override public void e() { m.remove(m.size() - 1); }
    @Override public void c() { open(new q()); }
    @Override public void f() { m.remove(m.size() - 1); }
    @Override public void g(String name) { this.name = name; }
    @Override public void i() { add(new p()); }
    @Override public void value(Object value) { add(value == null ? new p() : new s(value)); }
}
