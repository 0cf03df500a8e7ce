// Stand-in: the obfuscated name under which the decompiled code reads Kotlin's Unit.
package fb;

import kotlin.Unit;

public final class k_2 {
    public static final Unit a = Unit.INSTANCE;

    private k_2() {}
}
