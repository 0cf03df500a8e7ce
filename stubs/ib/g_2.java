// Stand-in: the obfuscated name of Kotlin's EmptyCoroutineContext (a = its INSTANCE).
package ib;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class g_2 {
    public static final CoroutineContext a = EmptyCoroutineContext.INSTANCE;

    private g_2() {}
}
