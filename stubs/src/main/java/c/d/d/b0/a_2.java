// Stand-in for the JSON library's type token (c.d.d.b0.a_2): a type (b) and its raw class (a).
package c.d.d.b0;

import java.lang.reflect.Type;

public final class a_2<T> {
    public final Class<? super T> a;
    public final Type b;

    @SuppressWarnings("unchecked")
    public a_2(Type type) {
        this.b = type;
        this.a = (Class<? super T>) c.d.d.a0.a_2.e(type);
    }
}
