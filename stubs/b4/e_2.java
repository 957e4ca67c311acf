// Stand-in for Firebase's DatabaseReference: child locations, writes and the location's key.
package b4;

public final class e_2 extends n_2 {
    public e_2(g4.n_2 repo, g4.g_2 path) {
        super(repo, path);
    }

    public e_2 b(String child) {
        j4.n_2.b(child);
        return new e_2(a, new g4.g_2(b + "/" + child));
    }

    /** Stores the value here (a bean as the map of its properties); null removes it. */
    public void d(Object value) {
        a.b(b, value);
    }

    public String c() {
        return b.isEmpty() ? null : b.a.get(b.a.size() - 1);
    }
}
