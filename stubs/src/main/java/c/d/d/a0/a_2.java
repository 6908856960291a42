// Stand-in for the JSON library's type helpers (c.d.d.a0.a_2).
package c.d.d.a0;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class a_2 {
    private a_2() {}

    /** The raw class of a type. */
    public static Class<?> e(Type type) {
        if (type instanceof ParameterizedType) {
            return e(((ParameterizedType) type).getRawType());
        } else if (type instanceof WildcardType) {
            return e(((WildcardType) type).getUpperBounds()[0]);
        }
        return type instanceof Class ? (Class<?>) type : Object.class;
    }

    /**
     * The supertype of type (whose raw class is raw) with raw class wanted, its arguments taken
     * from type's where they are raw's type variables.
     */
    public static Type f(Type type, Class<?> raw, Class<?> wanted) {
        if (raw == wanted) {
            return type;
        }
        List<Type> supers = new ArrayList<>(Arrays.asList(raw.getGenericInterfaces()));
        supers.add(raw.getGenericSuperclass());
        for (Type sup : supers) {
            if (sup != null && wanted.isAssignableFrom(e(sup))) {
                if (sup instanceof ParameterizedType && type instanceof ParameterizedType) {
                    List<Type> vars = Arrays.asList(raw.getTypeParameters());
                    Type[] args = ((ParameterizedType) sup).getActualTypeArguments().clone();
                    for (int k = 0; k < args.length; k++) {
                        int index = vars.indexOf(args[k]);
                        args[k] = index < 0 ? args[k] : ((ParameterizedType) type).getActualTypeArguments()[index];
                    }
                    sup = new Filled(e(sup), args, null);
                }
                return f(sup, e(sup), wanted);
            }
        }
        return wanted;
    }

    private record Filled(Type getRawType, Type[] getActualTypeArguments, Type getOwnerType)
            implements ParameterizedType {}
}
