// Stand-in for DataSnapshot.getChildren(): a snapshot's children as snapshots, in key order.
package b4;

import java.util.Iterator;
import java.util.Map;

public final class a_2 implements Iterable<b_2> {
    final b_2 a;
    final Iterator<Map.Entry<String, Object>> b;

    public a_2(b_2 snapshot, Iterator<Map.Entry<String, Object>> children) {
        a = snapshot;
        b = children;
    }

    @Override
    public Iterator<b_2> iterator() {
        return new Iterator<>() {
            public boolean hasNext() {
                return b.hasNext();
            }

            public b_2 next() {
                Map.Entry<String, Object> child = b.next();
                return new b_2(a.b.b(child.getKey()), new o4.i_2(child.getValue()));
            }
        };
    }
}
