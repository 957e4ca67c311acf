// Stand-in for FirebaseDatabase: the one database of this process, its config and its repo.
package b4;

public final class g_2 {
    private static final g_2 d = new g_2();
    public final g4.d_2 b = new g4.d_2();
    public g4.n_2 c;

    public static g_2 b() {
        return d;
    }

    /** Makes the repo once and freezes the config; with persistence on, the repo keeps its file. */
    public synchronized void a() {
        if (c == null) {
            b.l = true;
            c = new g4.n_2(b.i ? System.getProperty("firebase.database.file") : null);
        }
    }
}
