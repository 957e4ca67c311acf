// Stand-in for Firebase's IndexedNode: a node whose children iterate in key order.
package o4;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class i_2 implements Iterable<Map.Entry<String, Object>> {
    public final s_2 d;

    public i_2(Object value) {
        d = new s_2(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Map.Entry<String, Object>> iterator() {
        return d.getValue() instanceof Map<?, ?> map ? ((Map<String, Object>) map).entrySet().iterator() : Collections.emptyIterator();
    }
}
