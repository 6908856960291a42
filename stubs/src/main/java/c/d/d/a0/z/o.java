// Stand-in for the JSON library's built-in adapters (c.d.d.a0.z.o): X for elements, f for booleans.
package c.d.d.a0.z;

import c.d.d.c0.a_2;
import c.d.d.c0.b_2;
import c.d.d.c0.c_2;
import c.d.d.c0.d_2;
import c.d.d.k;
import c.d.d.p;
import c.d.d.q;
import c.d.d.s;
import c.d.d.v;
import c.d.d.x;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.function.Function;

public final class o {
    private o() {}

    /** An adapter for values parsed from a token's text; c.d.d.i uses it for strings and numbers. */
    public static <T> x<T> text(Function<String, T> parse) {
        return new x<T>() {
            @Override
            public T a(a_2 reader) throws d_2 {
                if (reader.v() == b_2.NULL) {
                    reader.r();
                    return null;
                }
                String text = reader.nextString();
                try {
                    return parse.apply(text);
                } catch (NumberFormatException e) {
                    throw new v("Not a number: " + text);
                }
            }

            @Override
            public void b(c_2 writer, T value) throws IOException { writer.value(value); }
        };
    }

    /**
     * A number token is read as text and gives false here, whereas Gson's boolean adapter throws
     * on it.
     */
    public static final x<Boolean> f = text(Boolean::valueOf);

    public static final x<c.d.d.n> X = new x<c.d.d.n>() {
        @Override
        public c.d.d.n a(a_2 reader) throws d_2 {
            b_2 token = reader.v();
            if (token == b_2.BEGIN_ARRAY) {
                k array = new k();
                for (reader.a(); reader.i(); ) {
                    array.items.add(a(reader));
                }
                reader.e();
                return array;
            } else if (token == b_2.BEGIN_OBJECT) {
                q object = new q();
                for (reader.b(); reader.i(); ) {
                    object.members.put(reader.nextName(), a(reader));
                }
                reader.f();
                return object;
            } else if (token == b_2.NULL) {
                reader.r();
                return new p();
            }
            String text = reader.nextString();
            // Numbers become BigDecimal values, whereas Gson's element adapter keeps them as a
            // lazily parsed number.
            return new s(token == b_2.NUMBER ? new BigDecimal(text) : token == b_2.BOOLEAN ? Boolean.valueOf(text) : text);
        }

        @Override
        public void b(c_2 writer, c.d.d.n element) throws IOException {
            if (element instanceof k) {
                writer.b();
                for (c.d.d.n item : ((k) element).items) {
                    b(writer, item);
                }
                writer.e();
            } else if (element instanceof q) {
                writer.c();
                for (Map.Entry<String, c.d.d.n> member : ((q) element).members.entrySet()) {
                    writer.g(member.getKey());
                    b(writer, member.getValue());
                }
                writer.f();
            } else {
                writer.value(element instanceof s ? ((s) element).a : null);
            }
        }
    };
}
