// Stand-in for Firebase's QueryParams: the default ones (no ordering, no limits), all this app uses.
package l4;

public final class e_2 {
}
