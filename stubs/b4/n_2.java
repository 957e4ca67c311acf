// Stand-in for Firebase's Query: a location of the repo that value listeners attach to.
package b4;

public class n_2 {
    public final g4.n_2 a;
    public final g4.g_2 b;
    public final l4.e_2 c = new l4.e_2();

    public n_2(g4.n_2 repo, g4.g_2 path) {
        a = repo;
        b = path;
    }

    public void a(g4.k0_2 registration) {
        a.c(registration);
    }
}
