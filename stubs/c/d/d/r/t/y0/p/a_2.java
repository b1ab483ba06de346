// Stand-in for Firebase Realtime Database's CustomClassMapper (shortened name): beans to stored maps and back.
package c.d.d.r.t.y0.p;

import com.google.firebase.database.PropertyName;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import c.d.d.r.c_2;
import c.d.d.r.g;

/**
 * A bean's properties are its public getters (getX, isX), setters (setX) and public fields. A
 * property marked {@code @g} (Exclude) on its getter, setter or field is left out; one marked
 * {@code @PropertyName} is stored under that key instead of its Java name.
 */
public final class a_2 {

    private a_2() {
    }

    /** Reads a stored value as the given class; a stored map becomes a bean. */
    @SuppressWarnings("unchecked")
    public static <T> T b(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    /** The stored form of a value: Strings, Booleans, Longs, Doubles and maps of them; null when empty. */
    public static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        Map<String, Object> stored = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Non-string keys are turned into strings here, whereas Firebase's mapper throws a
                // DatabaseException for maps with non-string keys.
                putStored(stored, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            // Lists, arrays and enums reach this bean branch here and are read through their
            // public getters. Firebase's mapper stores Lists as lists and enums by name().
            for (Property property : properties(value.getClass()).values()) {
                if (property.excluded) {
                    continue;
                }
                try {
                    if (property.getter != null) {
                        putStored(stored, property.name, property.getter.invoke(value));
                    } else if (property.field != null) {
                        putStored(stored, property.name, property.field.get(value));
                    }
                } catch (ReflectiveOperationException exception) {
                    throw new c_2("Could not read property " + property.name + ": " + exception);
                }
            }
        }
        return stored.isEmpty() ? null : stored;
    }

    private static void putStored(Map<String, Object> stored, String key, Object value) {
        Object converted = toStored(value);
        if (converted != null) {
            stored.put(key, converted);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                // intValue wraps out-of-range values, so a stored Long of 4294967296 becomes 0.
                // Firebase's mapper throws a DatabaseException for values outside the 32-bit
                // range.
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
        }
        if (value instanceof Boolean && type == boolean.class) {
            return value;
        }
        if (value instanceof Map) {
            return toBean((Map<?, ?>) value, type);
        }
        throw new c_2("Can't convert a value of type " + value.getClass().getName() + " to " + type.getName());
    }

    private static Object toBean(Map<?, ?> stored, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            // The loop goes over the bean's properties, so stored keys with no matching property
            // are skipped silently. Firebase's mapper logs a warning for each of them.
            for (Property property : properties(type).values()) {
                Object value = stored.get(property.name);
                if (property.excluded || value == null) {
                    continue;
                }
                if (property.setter != null) {
                    property.setter.invoke(bean, convert(value, property.setter.getParameterTypes()[0]));
                } else if (property.field != null) {
                    property.field.set(bean, convert(value, property.field.getType()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException exception) {
            throw new c_2("Could not make a " + type.getName() + " (it needs a no-argument constructor): " + exception);
        }
    }

    /** The bean properties of a class by Java name. */
    private static Map<String, Property> properties(Class<?> type) {
        Map<String, Property> properties = new LinkedHashMap<>();
        for (Method method : type.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.isBridge()
                    || method.getDeclaringClass() == Object.class) {
                continue;
            }
            String name = method.getName();
            int count = method.getParameterCount();
            Class<?> returns = method.getReturnType();
            if (count == 0 && name.startsWith("get") && name.length() > 3 && returns != void.class) {
                note(properties, name.substring(3), method).getter = method;
            } else if (count == 0 && name.startsWith("is") && name.length() > 2
                    && (returns == boolean.class || returns == Boolean.class)) {
                note(properties, name.substring(2), method).getter = method;
            } else if (count == 1 && name.startsWith("set") && name.length() > 3) {
                note(properties, name.substring(3), method).setter = method;
            }
        }
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                note(properties, field.getName(), field).field = field;
            }
        }
        for (Class<?> owner = type; owner != null && owner != Object.class; owner = owner.getSuperclass()) {
            for (Field field : owner.getDeclaredFields()) {
                Property property = properties.get(field.getName());
                if (property != null && field.isAnnotationPresent(g.class)) {
                    property.excluded = true;
                }
            }
        }
        return properties;
    }

    private static Property note(Map<String, Property> properties, String name, AnnotatedElement element) {
        // Only the first letter is lowered, so getURL gives the property uRL. Firebase's mapper
        // lowers the whole leading run of capitals and gives url.
        String javaName = Character.toLowerCase(name.charAt(0)) + name.substring(1);
        Property property = properties.get(javaName);
        if (property == null) {
            property = new Property(javaName);
            properties.put(javaName, property);
        }
        if (element.isAnnotationPresent(g.class)) {
            property.excluded = true;
        }
        PropertyName stored = element.getAnnotation(PropertyName.class);
        if (stored != null) {
            property.name = stored.value();
        }
        return property;
    }

    private static final class Property {
        String name;
        Method getter;
        Method setter;
        Field field;
        boolean excluded;

        Property(String name) {
            this.name = name;
        }
    }
}
