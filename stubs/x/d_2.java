// Stand-in: the obfuscated name under which the decompiled code calls Kotlin's Intrinsics (and its
// toast helper); each member hands on to the real call.
package x;

import android.widget.Toast;

import com.talredor.iquitos.mainapp.App;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    private d_2() {}

    public static boolean g(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void E(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static String C(String a, Object b) {
        return Intrinsics.stringPlus(a, b);
    }

    public static int p(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    /** Shows the message as a short toast. */
    public static void I(String message) {
        Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show();
    }
}
