// Stand-in: the obfuscated name of Kotlin's CollectionsKt: D = sortedWith, H = toMutableList.
package gb;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {}

    public static List D(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List H(Iterable iterable) {
        return CollectionsKt.toMutableList(iterable);
    }
}
