// Stand-in for the JSON library's main object (c.d.d.i): built-in adapters, then the factories.
package c.d.d;

import c.d.d.a0.z.o;
import c.d.d.b0.a_2;

public final class i {
    private final y[] factories;

    public i(y... factories) { this.factories = factories; }

    @SuppressWarnings("unchecked")
    public <T> x<T> c(a_2<T> token) {
        Class<?> t = token.a;
        // Fixed types resolve before any factory and nothing is cached, unlike the library, which
        // caches adapters and consults registered factories before these built-in ones.
        x<?> adapter = t == String.class ? o.text(String::valueOf)
                : t == Integer.class || t == int.class ? o.text(Integer::valueOf)
                : t == Long.class || t == long.class ? o.text(Long::valueOf)
                : t == Double.class || t == double.class ? o.text(Double::valueOf)
                : t == Boolean.class || t == boolean.class ? o.f
                : n.class.isAssignableFrom(t) ? o.X : null;
        for (int k = 0; adapter == null && k < factories.length; k++) {
            adapter = factories[k].a(this, token);
        }
        if (adapter == null) {
            throw new IllegalArgumentException("No JSON adapter for " + token.b);
        }
        return (x<T>) adapter;
    }
}
