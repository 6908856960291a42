// Stand-in for the JSON library's reader (c.d.d.c0.a_2), reading through Gson's JsonReader.
package c.d.d.c0;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;

public class a_2 {
    private final JsonReader in;
    /** 0: nothing noted; 13: d() found a name next; 8 to 10: that name, now read as a string value. */
    public int i;

    public a_2(Reader source) { in = new JsonReader(source); }
    /** For readers that walk something other than a character stream. */
    protected a_2() { in = null; }

    private interface Step<T> { T run() throws IOException; }

    /** Malformed or cut-short JSON throws d_2; a failing source throws c.d.d.o. */
    private <T> T io(Step<T> step) throws d_2 {
        try {
            return step.run();
        } catch (MalformedJsonException | EOFException e) {
            throw new d_2(e.getMessage());
        } catch (IOException e) {
            throw new c.d.d.o(e);
        }
    }

    private boolean nameAsValue() { return i >= 8 && i <= 10; }
    public b_2 v() throws d_2 { return nameAsValue() ? b_2.STRING : b_2.valueOf(io(in::peek).name()); }
    public int d() throws d_2 { return i = io(in::peek) == JsonToken.NAME ? 13 : 0; }
    public boolean i() throws d_2 { return io(in::hasNext); }
    public void a() throws d_2 { io(() -> { in.beginArray(); return null; }); }
    public void e() throws d_2 { io(() -> { in.endArray(); return null; }); }
    public void b() throws d_2 { io(() -> { in.beginObject(); return null; }); }
    public void f() throws d_2 { io(() -> { in.endObject(); return null; }); }
    public void r() throws d_2 { io(() -> { in.nextNull(); return null; }); }
    public String k() { return " at path " + in.getPath(); }

    public String nextName() throws d_2 {
        i = 0;
        return io(in::nextName);
    }

    /** The text of a string, number or boolean, or of a name turned into a value. */
    public String nextString() throws d_2 {
        if (nameAsValue()) {
            return nextName();
        }
        return io(() -> in.peek() == JsonToken.BOOLEAN ? String.valueOf(in.nextBoolean()) : in.nextString());
    }
}
