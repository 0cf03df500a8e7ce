// Stand-in: an invented name under which the decompiled code calls Kotlin's Intrinsics; each member
// hands on to x.d_2.
package kotlinutils;

public final class KotlinHelpers {
    private KotlinHelpers() {}

    public static void checkNotNullParameter(Object value, String parameter) {
        x.d_2.k(value, parameter);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        x.d_2.j(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        x.d_2.E(property);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        x.d_2.j(value, expression);
    }

    public static void println(Object message) {
        System.out.println(message);
    }

    public static java.util.Map mapOf(tuples.KeyValuePair pair) {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(pair.first, pair.second));
    }
}
