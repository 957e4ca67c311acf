// Stand-in for Play services' marker delegate interface.
package n2;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface c_2 extends IInterface {
    LatLng getPosition();

    String getTitle();
}
