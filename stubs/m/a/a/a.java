// Stand-in: the obfuscated name under which the older decompiled code calls Kodein's generic()
// (b: the type token of a type reference).
package m.a.a;

import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;

public final class a {
    private a() {}

    public static <T> TypeToken<T> b(TypeReference<T> reference) {
        return TypesKt.TT(reference);
    }
}
