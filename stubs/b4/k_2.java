// Stand-in for Firebase's single-value-event listener: passes one value on, then unregisters.
package b4;

public final class k_2 implements p_2 {
    final n_2 a;
    final p_2 b;

    public k_2(n_2 query, p_2 listener) {
        a = query;
        b = listener;
    }

    @Override
    public void onDataChange(b_2 snapshot) {
        a.a.d(this);
        b.onDataChange(snapshot);
    }

    @Override
    public void onCancelled(c_2 error) {
        b.onCancelled(error);
    }
}
