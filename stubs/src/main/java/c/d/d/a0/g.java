// Stand-in for the JSON library's constructor source (c.d.d.a0.g), here for maps.
package c.d.d.a0;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.TreeMap;

public final class g {
    /** Uses the class's no-argument constructor; for interfaces, LinkedHashMap or TreeMap as fits. */
    @SuppressWarnings("unchecked")
    public <T> s<T> a(c.d.d.b0.a_2<T> token) {
        Class<?> type = token.a;
        Class<?> made = !Modifier.isAbstract(type.getModifiers()) ? type
                : type.isAssignableFrom(LinkedHashMap.class) ? LinkedHashMap.class
                : type.isAssignableFrom(TreeMap.class) ? TreeMap.class : type;
        return () -> {
            try {
                Constructor<?> constructor = made.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (T) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot construct " + made, e);
            }
        };
    }
}
