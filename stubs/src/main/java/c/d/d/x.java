// Stand-in for the JSON library's type adapter, which the app names only as c.d.d.x.
package c.d.d;

import c.d.d.c0.a_2;
import c.d.d.c0.c_2;
import c.d.d.c0.d_2;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class x<T> {
    /** Throws no more than MapTypeAdapterFactory.Adapter's override of it declares. */
    public abstract T a(a_2 reader) throws d_2, MalformedURLException, UnknownHostException;

    public abstract void b(c_2 writer, T value) throws IOException;
}
