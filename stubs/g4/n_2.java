// Stand-in for Firebase's Repo: this process's database tree, its value listeners and its JSON file.
package g4;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class n_2 {
    final Handler h = new Handler(Looper.getMainLooper());
    final List<k0_2> regs = new ArrayList<>();
    /** Paths kept synced. */
    public final Set<String> k = new HashSet<>();
    final File file;
    /** The tree: nested TreeMaps, never changed in place, so a snapshot keeps what it saw. */
    Object root;

    public n_2(String fileName) {
        file = fileName == null ? null : new File(fileName);
        try {
            if (file != null && file.exists()) root = fromJson(new JSONObject(Files.readString(file.toPath())));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void j(Runnable task) {
        h.post(task);
    }

    public Object a(g_2 path) {
        Object node = root;
        for (String key : path.a) node = node instanceof Map<?, ?> map ? map.get(key) : null;
        return node;
    }

    /**
     * Applies the write at once, saves the whole tree to the JSON file and posts every listener,
     * each of which skips a value that has not changed; Firebase's Repo instead applies the write
     * locally and sends it to the server.
     */
    public void b(g_2 path, Object value) {
        root = put(root, path.a, 0, k4.b_2.a(value));
        try {
            if (file != null) Files.writeString(file.toPath(), new JSONObject(root instanceof Map<?, ?> map ? map : Map.of()).toString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (k0_2 reg : regs) h.post(reg);
    }

    public void c(k0_2 reg) {
        regs.add(reg);
        h.post(reg);
    }

    public void d(b4.p_2 listener) {
        regs.removeIf(reg -> reg.b == listener);
    }

    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> copy = new TreeMap<>();
        if (node instanceof Map<?, ?> map) map.forEach((key, child) -> copy.put((String) key, child));
        Object child = put(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i));
        else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONArray array) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
            return list;
        }
        if (!(json instanceof JSONObject object)) return json == JSONObject.NULL ? null : json;
        Map<String, Object> map = new TreeMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object child = fromJson(object.get(key));
            if (child != null) map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }
}
