// Stand-in for maps-utils' marker collection.
package k5;

public class c_2 {
}
