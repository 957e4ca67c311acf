// Stand-in for Firebase's path validation: refuses paths with characters Firebase keys can't hold.
package j4;

import java.util.regex.Pattern;

public final class n_2 {
    private static final Pattern BAD = Pattern.compile("[.#$\\[\\]\\x00-\\x1f\\x7f]");

    public static void b(String path) {
        if (BAD.matcher(path).find())
            throw new b4.d_2("Invalid Firebase Database path: " + path + ". Paths must not contain '.', '#', '$', '[', ']' or control characters");
    }
}
