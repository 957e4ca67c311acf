// Stand-in for Firebase's keepSynced(true) task: with no server to fetch from, it marks the path kept synced.
package b4;

public final class m_2 implements Runnable {
    final n_2 a;

    public m_2(n_2 query) {
        a = query;
    }

    @Override
    public void run() {
        a.a.k.add(a.b.toString());
    }
}
