// Stand-in: the obfuscated name of Kotlin's DefaultConstructorMarker; R8 merged into it the
// project's analytics helper (m, with its default-argument mask), its failure record (o) and
// Result.throwOnFailure (t).
package ac;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class e_2 {
    private e_2() {}

    public static void m(FirebaseAnalytics analytics, String name, String p1, String p2, String p3, int mask) {
        helpers.AppHelpers.logEvent(analytics, name, p1, p2, p3, mask);
    }

    public static void o(Object source, Object message, int mask) {
        helpers.AppHelpers.recordException(source, message, mask);
    }

    public static void t(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
