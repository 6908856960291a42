// Stand-in for the JSON library's runtime-type adapter wrapper (c.d.d.a0.z.n).
package c.d.d.a0.z;

import c.d.d.c0.a_2;
import c.d.d.c0.c_2;
import c.d.d.c0.d_2;
import c.d.d.i;
import c.d.d.x;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class n<T> extends x<T> {
    // c.d.d.i has no adapter for Object or type variables, so no runtime type is ever preferred.
    private final x<T> adapter;

    public n(i context, x<T> adapter, Type type) { this.adapter = adapter; }

    @Override
    public T a(a_2 reader) throws d_2, MalformedURLException, UnknownHostException { return adapter.a(reader); }

    @Override
    public void b(c_2 writer, T value) throws IOException { adapter.b(writer, value); }
}
