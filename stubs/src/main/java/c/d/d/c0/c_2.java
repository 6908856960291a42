// Stand-in for the JSON library's writer (c.d.d.c0.c_2), writing through Gson's JsonWriter.
package c.d.d.c0;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.Writer;

public class c_2 {
    private final JsonWriter out;

    public c_2(Writer target) { out = new JsonWriter(target); }
    /** For writers that build something other than a character stream. */
    protected c_2() { out = null; }

    public void b() throws IOException { out.beginArray(); }
    public void e() throws IOException { out.endArray(); }
    public void c() throws IOException { out.beginObject(); }
    public void f() throws IOException { out.endObject(); }
    public void g(String name) throws IOException { out.name(name); }
    public void i() throws IOException { out.nullValue(); }

    /** Writes a String, Number, Boolean or null. */
    public void value(Object value) throws IOException {
        if (value == null) {
            i();
        } else if (value instanceof Number) {
            out.value((Number) value);
        } else if (value instanceof Boolean) {
            out.value((boolean) (Boolean) value);
        } else {
            out.value((String) value);
        }
    }
}
