// Stand-in: an invented name under which the decompiled code calls Kotlin's Intrinsics (and the
// toast helper); each member hands on to x.d_2.
package common;

public final class Intrinsics {
    private Intrinsics() {}

    public static void checkNotNullParameter(Object value, String parameter) {
        x.d_2.k(value, parameter);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        x.d_2.j(value, expression);
    }

    public static void showMessage(String message) {
        x.d_2.I(message);
    }
}
