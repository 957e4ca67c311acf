// Stand-in for maps-utils' ground overlay collection.
package k5;

public class a_2 {
}
