// Stand-in: the obfuscated name of Kotlin's StringsKt; L is endsWith with its ignoreCase default.
package xb;

import kotlin.text.StringsKt;

public final class h_2 {
    private h_2() {}

    public static boolean L(String text, String suffix, boolean ignoreCase, int mask) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
