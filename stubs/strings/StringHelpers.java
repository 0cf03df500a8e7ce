// Stand-in: an invented name under which the decompiled code calls Kotlin's text functions; each
// member hands on to the real one.
package strings;

import kotlin.text.StringsKt;

public final class StringHelpers {
    private StringHelpers() {}

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
