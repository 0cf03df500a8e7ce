// Stand-in: the obfuscated name under which the older decompiled code reads Kotlin's empty list (f).
package u.m;

import java.util.Collections;
import java.util.List;

public final class e {
    public static final List f = Collections.emptyList();

    private e() {}
}
