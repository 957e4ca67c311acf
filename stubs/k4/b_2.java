// Stand-in for Firebase's CustomClassMapper: beans to stored values (maps of their getters) and back (setters).
package k4;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class b_2 {
    /** The value as stored: plain values and lists as they are, maps and beans as TreeMaps without nulls. */
    public static Object a(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        if (value instanceof List<?> list) {
            List<Object> copy = new ArrayList<>();
            for (Object item : list) copy.add(a(item));
            return copy;
        }
        Map<String, Object> map = new TreeMap<>();
        if (value instanceof Map<?, ?> source) source.forEach((key, item) -> map.put(String.valueOf(key), a(item)));
        else try {
            for (Method m : value.getClass().getMethods())
                if (m.getName().startsWith("get") && m.getParameterCount() == 0 && m.getDeclaringClass() != Object.class)
                    map.put(name(m), a(m.invoke(value)));
        } catch (ReflectiveOperationException e) {
            throw new b4.d_2("Could not serialize " + value.getClass().getName() + ": " + e);
        }
        map.values().removeIf(item -> item == null);
        return map.isEmpty() ? null : map;
    }

    /** Builds the bean from a stored map: no-arg constructor, then each setter whose property is present. */
    public static <T> T b(Object value, Class<T> type) {
        if (value == null) return null;
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Method m : type.getMethods()) {
                Object item = m.getName().startsWith("set") && m.getParameterCount() == 1 ? ((Map<?, ?>) value).get(name(m)) : null;
                if (item != null) m.invoke(bean, convert(item, m.getParameterTypes()[0]));
            }
            return bean;
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new b4.d_2("Could not convert to " + type.getName() + ": " + e);
        }
    }

    private static String name(Method m) {
        String name = m.getName().substring(3);
        return name.isEmpty() ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number n)) return value;
        return switch (type.getName()) {
            case "int", "java.lang.Integer" -> n.intValue();
            case "long", "java.lang.Long" -> n.longValue();
            case "float", "java.lang.Float" -> n.floatValue();
            case "double", "java.lang.Double" -> n.doubleValue();
            // A number bound for a String setter becomes its text in this stub, whereas Firebase
            // throws.
            case "java.lang.String" -> n.toString();
            default -> value;
        };
    }
}
