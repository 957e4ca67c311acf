// Stand-in for Firebase's Path: a database location as its '/'-separated keys.
package g4;

import java.util.Arrays;
import java.util.List;

public final class g_2 {
    public static final g_2 g = new g_2("");
    public final List<String> a;

    public g_2(String path) {
        a = Arrays.stream(path.split("/")).filter(key -> !key.isEmpty()).toList();
    }

    public boolean isEmpty() {
        return a.isEmpty();
    }

    public o4.c_2 u() {
        return isEmpty() ? null : new o4.c_2(a.get(0));
    }

    @Override
    public String toString() {
        return "/" + String.join("/", a);
    }
}
