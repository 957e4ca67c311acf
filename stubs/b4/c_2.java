// Stand-in for Firebase's DatabaseError: why a read was cancelled.
package b4;

public record c_2(String message) {
}
