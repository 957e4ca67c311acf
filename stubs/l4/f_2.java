// Stand-in for Firebase's QuerySpec: a path with its query params.
package l4;

public record f_2(g4.g_2 a, e_2 b) {
}
