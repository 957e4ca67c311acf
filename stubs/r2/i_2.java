// Stand-in for Google Maps' Marker: reads its delegate; equal when the delegate is.
package r2;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

public final class i_2 {
    private final n2.c_2 a;

    public i_2(n2.c_2 delegate) {
        a = delegate;
    }

    public LatLng getPosition() {
        return a.getPosition();
    }

    public String getTitle() {
        return a.getTitle();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && Objects.equals(((i_2) other).a, a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }
}
