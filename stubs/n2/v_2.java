// Stand-in for Play services' ground overlay delegate interface.
package n2;

import android.os.IInterface;

public interface v_2 extends IInterface {
}
