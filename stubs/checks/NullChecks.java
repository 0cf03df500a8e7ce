// Obfuscated name under which the decompiled binding classes call Kotlin's Intrinsics.checkNotNullParameter.
package checks;

import kotlin.jvm.internal.Intrinsics;

public class NullChecks {
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
