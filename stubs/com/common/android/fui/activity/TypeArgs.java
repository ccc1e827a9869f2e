// Stand-in for the maker's common library (not served by any registry): builds presenter/model from type arguments.
package com.common.android.fui.activity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeArgs {
    private TypeArgs() {
    }

    /** New instance of the i-th type argument given to base by o's class, or null when none is given. */
    @SuppressWarnings("unchecked")
    public static <T> T create(Object o, Class<?> base, int i) {
        for (Class<?> c = o.getClass(); c != null && c != base; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == base) {
                Type a = ((ParameterizedType) t).getActualTypeArguments()[i];
                if (!(a instanceof Class)) return null;
                try {
                    return (T) ((Class<?>) a).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return null;
    }
}
