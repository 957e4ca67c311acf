// Stand-in for a Play services maps class whose static int the map creator proxy reads.
package n2;

public final class r_2 {
    public static int b;
}
