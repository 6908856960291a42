// Stand-in for the JSON library's tree reader (c.d.d.a0.z.e), reading a c.d.d.n tree as tokens.
package c.d.d.a0.z;

import c.d.d.c0.a_2;
import c.d.d.c0.b_2;
import c.d.d.k;
import c.d.d.p;
import c.d.d.q;
import c.d.d.s;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class e extends a_2 {
    /** Elements to read, each open array or object topped by the iterator over its contents. */
    private final List<Object> stack = new ArrayList<>();

    public e(c.d.d.n root) { stack.add(root); }

    public void C(b_2 expected) {
        b_2 next = v();
        if (next != expected) {
            throw new IllegalStateException("Expected " + expected + " but was " + next);
        }
    }

    public Object D() { return stack.get(stack.size() - 1); }
    public void F(Object item) { stack.add(item); }

    @Override
    public b_2 v() {
        Object top = stack.isEmpty() ? null : D();
        if (top instanceof Iterator) {
            boolean inObject = stack.get(stack.size() - 2) instanceof q;
            Iterator<?> rest = (Iterator<?>) top;
            if (!rest.hasNext()) {
                return inObject ? b_2.END_OBJECT : b_2.END_ARRAY;
            } else if (inObject) {
                return b_2.NAME;
            }
            F(rest.next());
            return v();
        }
        Object a = top instanceof s ? ((s) top).a : null;
        return top == null ? b_2.END_DOCUMENT : top instanceof q ? b_2.BEGIN_OBJECT : top instanceof k ? b_2.BEGIN_ARRAY
                : top instanceof p ? b_2.NULL : a instanceof String ? b_2.STRING : a instanceof Boolean ? b_2.BOOLEAN : b_2.NUMBER;
    }

    @Override
    public boolean i() { return !v().name().startsWith("END_"); }

    @Override
    public void a() {
        C(b_2.BEGIN_ARRAY);
        F(((k) D()).items.iterator());
    }

    @Override
    public void b() {
        C(b_2.BEGIN_OBJECT);
        F(((q) D()).members.entrySet().iterator());
    }

    /** Drops the top after checking the next token: for a container, its iterator and itself. */
    private void drop(b_2 expected, int count) {
        C(expected);
        stack.subList(stack.size() - count, stack.size()).clear();
    }

    @Override public void e() { drop(b_2.END_ARRAY, 2); }
    @Override public void f() { drop(b_2.END_OBJECT, 2); }
    @Override public void r() { drop(b_2.NULL, 1); }

    @Override
    public String nextName() {
        C(b_2.NAME);
        Map.Entry<?, ?> member = (Map.Entry<?, ?>) ((Iterator<?>) D()).next();
        F(member.getValue());
        return (String) member.getKey();
    }

    @Override
    public String nextString() {
        b_2 next = v();
        if (next == b_2.STRING || next == b_2.NUMBER || next == b_2.BOOLEAN) {
            // Booleans come back as text here, unlike Gson's tree reader, whose nextString throws
            // on a boolean.
            return ((s) stack.remove(stack.size() - 1)).j();
        }
        throw new IllegalStateException("Expected a string but was " + next);
    }
}
