// Stand-in for maps-utils' map object manager: each map object to the collection it belongs to.
package k5;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    public final Map<Object, Object> d = new HashMap<>();
}
