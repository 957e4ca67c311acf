// Stand-in for Firebase's DataSnapshot: the value at a reference when it was read.
package b4;

public final class b_2 {
    public final o4.i_2 a;
    public final e_2 b;

    public b_2(e_2 ref, o4.i_2 node) {
        a = node;
        b = ref;
    }
}
