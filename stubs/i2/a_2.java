// Stand-in for Play services' IObjectWrapper.
package i2;

import android.os.IInterface;

public interface a_2 extends IInterface {
}
