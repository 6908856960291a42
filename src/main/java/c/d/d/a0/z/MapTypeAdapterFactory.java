/*
 * Builds and runs a map adapter that reads maps from a JSON stream and writes them back. The
 * factory method a resolves the map's key and value types, picks key, value and constructor
 * helpers, and hands them to Adapter. Adapter.a fills a fresh map from either an array of [key,
 * value] pairs or an object whose property names are fed back through the key adapter. Adapter.b
 * depends on the outer complexKeySerialization flag. With the flag off it writes an object with
 * String.valueOf keys. With it on, it first turns every key into a tree element and then chooses
 * the output format.
 */
package c.d.d.a0.z;

import c.d.d.v;
import c.d.d.x;
import c.d.d.y;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

/**
 * Factory for map adapters. When complexKeySerialization is false, maps are always written as a
 * JSON object with String.valueOf keys. When it is true, the format is chosen per map from how its
 * keys serialize.
 */
public final class MapTypeAdapterFactory implements y {
    /**
     * Supplies the map instance that each read fills, through a per-type-token constructor
     * obtained in a.
     */
    public final c.d.d.a0.g objectConstructors;
    /**
     * Every Adapter reads this at write time, so one factory setting governs every map it serves,
     * while reading accepts both the array and the object shape either way.
     */
    public final boolean complexKeySerialization;

    /**
     * An inner, non-static class, so that b can reach the outer complexKeySerialization flag; each
     * instance serves one resolved key and value type pair.
     */
    public final class Adapter<K, V> extends x {
        public final x<K> keyAdapter;
        public final x<V> valueAdapter;
        public final c.d.d.a0.s<? extends Map<K, V>> constructor;

        /**
         * Each supplied adapter is wrapped in n together with the context and its declared type,
         * and all reads and writes go through these wrappers rather than the raw adapters.
         */
        public Adapter(c.d.d.i context, Type keyType, x<K> keyAdapter, Type valueType, x<V> valueAdapter, c.d.d.a0.s<? extends Map<K, V>> constructor) {
            this.keyAdapter = new n(context, keyAdapter, keyType);
            this.valueAdapter = new n(context, valueAdapter, valueType);
            this.constructor = constructor;
        }

        @Override // c.d.d.x
        public Object a(c.d.d.c0.a_2 reader) throws c.d.d.c0.d_2, MalformedURLException, UnknownHostException {
            // The token is peeked once up front and decides the whole shape: NULL consumes it and
            // yields null, BEGIN_ARRAY takes the pair path, and anything else is read as an
            // object.
            c.d.d.c0.b_2 token = reader.v();
            if (token == c.d.d.c0.b_2.NULL) {
                reader.r();
                return null;
            }
            // The map is constructed only after the null check, so a JSON null never creates one.
            Map<K, V> map = this.constructor.a();
            if (token == c.d.d.c0.b_2.BEGIN_ARRAY) {
                reader.a();
                while (reader.i()) {
                    // Each element is itself a nested array read as key then value and closed by
                    // e(); for example [[1,"a"],[2,"b"]] yields two entries.
                    reader.a();
                    K key = this.keyAdapter.a(reader);
                    // Duplicates are caught only when put returns a non-null previous value, so a
                    // repeated key whose earlier value was null is replaced without error.
                    if (map.put(key, this.valueAdapter.a(reader)) != null) {
                        throw new v("duplicate key: " + key);
                    }
                    reader.e();
                }
                reader.e();
            } else {
                reader.b();
                while (reader.i()) {
                    // Turn the pending property name into a value so the key adapter can read it
                    if (reader instanceof e) {
                        // For the tree reader e, C(NAME) is called first. The next entry is then
                        // taken from D(), and its value and then its name wrapped in c.d.d.s are
                        // handed to F in that order.
                        e treeReader = (e) reader;
                        treeReader.C(c.d.d.c0.b_2.NAME);
                        Map.Entry entry = (Map.Entry) ((Iterator) treeReader.D()).next();
                        treeReader.F(entry.getValue());
                        treeReader.F(new c.d.d.s((String) entry.getKey()));
                    } else {
                        // For the streaming reader the pending field i is rewritten in place. A
                        // zero field is first filled from d(), then 13, 12 and 14 become 9, 8 and
                        // 10, and any other code throws IllegalStateException naming the actual
                        // token.
                        int peeked = reader.i;
                        if (peeked == 0) {
                            peeked = reader.d();
                        }
                        int promoted;
                        if (peeked == 13) {
                            promoted = 9;
                        } else if (peeked == 12) {
                            promoted = 8;
                        } else {
                            if (peeked != 14) {
                                throw new IllegalStateException("Expected a name but was " + reader.v() + reader.k());
                            }
                            promoted = 10;
                        }
                        reader.i = promoted;
                    }
                    // The same duplicate rule holds for object properties, e.g. {"a":1,"a":2}
                    // throws on the second "a".
                    K key = this.keyAdapter.a(reader);
                    if (map.put(key, this.valueAdapter.a(reader)) != null) {
                        throw new v("duplicate key: " + key);
                    }
                }
                reader.f();
            }
            return map;
        }

        @Override // c.d.d.x
        public void b(c.d.d.c0.c_2 writer, Object value) throws IOException {
            String str;
            Map<K, V> map = (Map<K, V>) value;
            // A null map is written with i() and returns before the flag is consulted.
            if (map == null) {
                writer.i();
                return;
            }
            // In this simple form a null key is written as the property name "null", and values
            // still go through valueAdapter.
            if (!MapTypeAdapterFactory.this.complexKeySerialization) {
                writer.c();
                for (Map.Entry<K, V> entry : map.entrySet()) {
                    writer.g(String.valueOf(entry.getKey()));
                    this.valueAdapter.b(writer, entry.getValue());
                }
                writer.f();
                return;
            }
            // Keys and values are gathered into parallel lists, so each key is converted once and
            // index i pairs it with its value in the later output pass.
            ArrayList<c.d.d.n> keys = new ArrayList<>(map.size());
            ArrayList<V> values = new ArrayList<>(map.size());
            // Keys that turn into arrays or objects force the entries to be written as an array
            boolean hasComplexKeys = false;
            for (Map.Entry<K, V> entry : map.entrySet()) {
                K key = entry.getKey();
                Objects.requireNonNull(keyAdapter);
                c.d.d.n keyElement;
                try {
                    // Each key is written into a fresh tree writer f. If anything is left in its m
                    // list, the key did not produce a single element and is rejected; otherwise
                    // the element is taken from o. An IOException here is rethrown unchecked as
                    // c.d.d.o.
                    f treeWriter = new f();
                    keyAdapter.b(treeWriter, key);
                    if (!treeWriter.m.isEmpty()) {
                        throw new IllegalStateException("Expected one JSON element but was " + treeWriter.m);
                    }
                    keyElement = treeWriter.o;
                } catch (IOException ex) {
                    throw new c.d.d.o(ex);
                }
                keys.add(keyElement);
                values.add(entry.getValue());
                Objects.requireNonNull(keyElement);
                // One k or q key anywhere switches the whole map to the array form, since the flag
                // is only ever OR-ed to true within a call.
                hasComplexKeys |= (keyElement instanceof c.d.d.k) || (keyElement instanceof c.d.d.q);
            }
            // With no complex keys the map is still written as an object, and each key element is
            // turned back into a name string.
            if (!hasComplexKeys) {
                writer.c();
                int size = keys.size();
                for (int i = 0; i < size; i++) {
                    c.d.d.n keyElement = keys.get(i);
                    Objects.requireNonNull(keyElement);
                    // Primitive keys are stringified by the kind of value they hold: a Number
                    // through i(), a Boolean through g(), a String through j(). A p element gives
                    // "null", and any other kind reaches AssertionError.
                    if (keyElement instanceof c.d.d.s) {
                        c.d.d.s primitive = keyElement.f();
                        Object primitiveValue = primitive.a;
                        if (primitiveValue instanceof Number) {
                            str = String.valueOf(primitive.i());
                        } else if (primitiveValue instanceof Boolean) {
                            str = Boolean.toString(primitive.g());
                        } else {
                            if (!(primitiveValue instanceof String)) {
                                throw new AssertionError();
                            }
                            str = primitive.j();
                        }
                    } else {
                        if (!(keyElement instanceof c.d.d.p)) {
                            throw new AssertionError();
                        }
                        str = "null";
                    }
                    writer.g(str);
                    this.valueAdapter.b(writer, values.get(i));
                }
                writer.f();
                return;
            }
            // Complex form: an outer array of two-element arrays, each holding the key element
            // written by o.X and then the value, such as [[k1,v1],[k2,v2]], the same shape the
            // array path in a reads back.
            writer.b();
            int size = keys.size();
            for (int i = 0; i < size; i++) {
                writer.b();
                c.d.d.n keyElement = keys.get(i);
                o.X.b(writer, keyElement);
                this.valueAdapter.b(writer, values.get(i));
                writer.e();
            }
            writer.e();
        }
    }

    public MapTypeAdapterFactory(c.d.d.a0.g objectConstructors, boolean complexKeySerialization) {
        this.objectConstructors = objectConstructors;
        this.complexKeySerialization = complexKeySerialization;
    }

    @Override // c.d.d.y
    public <T> x<T> a(c.d.d.i context, c.d.d.b0.a_2<T> typeToken) {
        Type type = typeToken.b;
        // Any type whose raw class in field a is not a Map gets null instead of an adapter.
        if (!Map.class.isAssignableFrom(typeToken.a)) {
            return null;
        }
        Class<?> rawType = c.d.d.a0.a_2.e(type);
        Type[] actualTypeArguments;
        // Properties is pinned to String keys and values. Other maps use the type arguments of
        // what a_2.f returns for Map when that is a ParameterizedType, and Object for both
        // otherwise.
        if (type == Properties.class) {
            actualTypeArguments = new Type[]{String.class, String.class};
        } else {
            Type mapType = c.d.d.a0.a_2.f(type, rawType, Map.class);
            if (mapType instanceof ParameterizedType) {
                actualTypeArguments = ((ParameterizedType) mapType).getActualTypeArguments();
            } else {
                actualTypeArguments = new Type[]{Object.class, Object.class};
            }
        }
        Type keyType = actualTypeArguments[0];
        // Boolean keys use the dedicated boolean adapter
        x keyAdapter = (keyType == Boolean.TYPE || keyType == Boolean.class) ? o.f : context.c(new c.d.d.b0.a_2<>(keyType));
        // The map constructor comes from objectConstructors for the full type token.
        return new Adapter(context, actualTypeArguments[0], keyAdapter, actualTypeArguments[1], context.c(new c.d.d.b0.a_2<>(actualTypeArguments[1])), this.objectConstructors.a(typeToken));
    }
}
