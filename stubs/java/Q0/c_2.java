// Stand-in for the Kotlin runtime's null checks that the helpers call; hands on to kotlin-stdlib.
package Q0;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 {
    private c_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }
}
