// Stand-in for Firebase's DatabaseConfig: l = frozen, i = persistence enabled.
package g4;

public final class d_2 {
    public boolean l;
    public boolean i;
}
