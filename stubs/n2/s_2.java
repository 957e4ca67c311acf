// Stand-in for Play services' bitmap descriptor factory delegate interface.
package n2;

import android.os.IInterface;

public interface s_2 extends IInterface {
}
