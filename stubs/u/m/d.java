// Stand-in: the obfuscated name under which the older decompiled code reads Kotlin's empty
// iterator (f).
package u.m;

import java.util.Collections;
import java.util.Iterator;

public final class d {
    public static final Iterator<Object> f = Collections.emptyIterator();

    private d() {}
}
