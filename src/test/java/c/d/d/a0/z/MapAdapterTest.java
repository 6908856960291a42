/*
 * Builds adapters by asking an i context that wraps MapTypeAdapterFactory for a type. It writes
 * maps to JSON text through c_2 and reads text back through a_2. The boolean given to adapter sets
 * complexKeySerialization, and the tests cover both output forms, key conversion, duplicates,
 * nulls and reading through e.
 */
package c.d.d.a0.z;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import c.d.d.c0.a_2;
import c.d.d.c0.c_2;
import c.d.d.i;
import c.d.d.v;
import c.d.d.x;
import com.google.gson.reflect.TypeToken;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class MapAdapterTest {
    private static final Type STRING_INT = new TypeToken<Map<String, Integer>>() {}.getType();
    /**
     * Keys that are themselves maps, so in complex mode every key becomes a JSON object.
     */
    private static final Type MAP_KEYS = new TypeToken<Map<Map<String, Integer>, Integer>>() {}.getType();

    private static x<Object> adapter(boolean complexKeys, Type type) {
        return new i(new MapTypeAdapterFactory(new c.d.d.a0.g(), complexKeys)).c(new c.d.d.b0.a_2<>(type));
    }

    private static String write(x<Object> adapter, Object map) throws Exception {
        StringWriter out = new StringWriter();
        adapter.b(new c_2(out), map);
        return out.toString();
    }

    private static Object read(x<Object> adapter, String json) throws Exception {
        return adapter.a(new a_2(new StringReader(json)));
    }

    private static <K, V> Map<K, V> map(K k1, V v1, K k2, V v2) {
        Map<K, V> map = new LinkedHashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }

    @Test
    public void stringKeysRoundTripInBothModes() throws Exception {
        Map<String, Integer> map = map("b", 2, "a", 1);
        for (boolean complexKeys : new boolean[] {false, true}) {
            x<Object> adapter = adapter(complexKeys, STRING_INT);
            // String keys stay primitives, so no key forces array form and both modes write the
            // same object.
            assertEquals("{\"b\":2,\"a\":1}", write(adapter, map));
            Object back = read(adapter, "{\"b\":2,\"a\":1}");
            // Reading must yield a LinkedHashMap that keeps document order, b before a, and each
            // read returns a new map.
            assertEquals(LinkedHashMap.class, back.getClass());
            assertEquals(List.of("b", "a"), List.copyOf(((Map<?, ?>) back).keySet()));
            assertEquals(map, back);
            assertNotSame(back, read(adapter, "{\"b\":2,\"a\":1}"));
            assertEquals(map, read(adapter, "[[\"b\",2],[\"a\",1]]"));
        }
    }

    @Test
    public void primitiveKeysBecomeNames() throws Exception {
        x<Object> adapter = adapter(true, new TypeToken<Map<Integer, Boolean>>() {}.getType());
        Map<Integer, Boolean> map = map(7, true, -1, false);
        // Integer keys take the number branch, so 7 and -1 become the names "7" and "-1".
        assertEquals("{\"7\":true,\"-1\":false}", write(adapter, map));
        assertEquals(map, read(adapter, "{\"7\":true,\"-1\":false}"));
        x<Object> booleans = adapter(true, new TypeToken<Map<Boolean, String>>() {}.getType());
        // Boolean keys go through the factory's boolean adapter and must survive a write and read
        // unchanged.
        assertEquals(map(true, "y", false, "n"), read(booleans, write(booleans, map(true, "y", false, "n"))));
        // A null key is expected to come out as the name "null".
        assertEquals("{\"null\":1}", write(adapter(true, STRING_INT), Collections.singletonMap(null, 1)));
    }

    @Test
    public void complexKeysWriteArrayForm() throws Exception {
        Map<Map<String, Integer>, Integer> map = map(map("a", 1, "b", 2), 3, Map.of(), 4);
        x<Object> adapter = adapter(true, MAP_KEYS);
        String json = write(adapter, map);
        // The first key serialises to an object, so the whole map switches to an array of
        // key/value pairs, and the empty Map.of() key becomes {}.
        assertEquals("[[{\"a\":1,\"b\":2},3],[{},4]]", json);
        assertEquals(map, read(adapter, json));
        // Without complex keys the map keys become their toString text, "{a=1, b=2}" and "{}".
        assertEquals("{\"{a=1, b=2}\":3,\"{}\":4}", write(adapter(false, MAP_KEYS), map));
    }

    @Test
    public void duplicateKeysFail() {
        x<Object> adapter = adapter(true, STRING_INT);
        assertThrows(v.class, () -> read(adapter, "{\"a\":1,\"a\":2}"));
        // The object form and the array form must both reject the second "a".
        assertThrows(v.class, () -> read(adapter, "[[\"a\",1],[\"a\",2]]"));
    }

    @Test
    public void nullsAndNonMaps() throws Exception {
        x<Object> adapter = adapter(false, STRING_INT);
        assertNull(read(adapter, "null"));
        assertEquals("null", write(adapter, null));
        // List is not a Map, so the factory itself returns null rather than an adapter.
        assertNull(new MapTypeAdapterFactory(new c.d.d.a0.g(), true).a(new i(), new c.d.d.b0.a_2<>(List.class)));
    }

    @Test
    public void readsFromTree() throws Exception {
        for (Type type : new Type[] {STRING_INT, MAP_KEYS}) {
            x<Object> adapter = adapter(true, type);
            Object map = type == STRING_INT ? map("b", 2, "a", 1) : map(map("a", 1, "b", 2), 3, Map.of(), 4);
            f tree = new f();
            adapter.b(tree, map);
            // Writing into f and reading back from an e built on its o field runs the adapter's e
            // branch for both plain and map keys.
            assertEquals(map, adapter.a(new e(tree.o)));
        }
    }
}
