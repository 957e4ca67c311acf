// Stand-in for the shrunk name of Kotlin's Intrinsics that the app's Java files call: hands on to it.
package a6;

import kotlin.jvm.internal.Intrinsics;

public final class n_2 {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void F(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
