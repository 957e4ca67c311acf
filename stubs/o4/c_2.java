// Stand-in for Firebase's ChildKey: one key of a path, equal by name.
package o4;

public record c_2(String a) {
    public static final c_2 h = new c_2(".info");
}
