// Stand-in for Firebase's ValueEventListener.
package b4;

public interface p_2 {
    void onDataChange(b_2 snapshot);

    void onCancelled(c_2 error);
}
