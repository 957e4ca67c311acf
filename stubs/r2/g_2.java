// Stand-in for Google Maps' GroundOverlay.
package r2;

public final class g_2 {
    public final n2.v_2 a;

    public g_2(n2.v_2 delegate) {
        a = delegate;
    }
}
