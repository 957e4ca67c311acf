// Stand-in for Firebase's ValueEventRegistration: one value listener on one query spec.
package g4;

import java.util.Objects;

public final class k0_2 implements Runnable {
    final n_2 a;
    final b4.p_2 b;
    final l4.f_2 c;
    boolean sent;
    Object last;

    public k0_2(n_2 repo, b4.p_2 listener, l4.f_2 spec) {
        a = repo;
        b = listener;
        c = spec;
    }

    /** Delivers the value at the spec's path, the first time and whenever it differs from the last one sent. */
    @Override
    public void run() {
        Object value = a.a(c.a());
        if (!a.regs.contains(this) || sent && Objects.equals(value, last)) return;
        sent = true;
        last = value;
        b.onDataChange(new b4.b_2(new b4.e_2(a, c.a()), new o4.i_2(value)));
    }
}
