// Stand-in: an invented name of Kotlin's EmptyList.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyData {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyData() {}
}
