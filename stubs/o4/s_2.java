// Stand-in for Firebase's Node: a value of the tree (a Map for a branch, the plain value for a leaf).
package o4;

public final class s_2 {
    final Object a;

    public s_2(Object value) {
        a = value;
    }

    public Object getValue() {
        return a;
    }
}
