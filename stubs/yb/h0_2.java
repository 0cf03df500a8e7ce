// Stand-in: the obfuscated name of kotlinx.coroutines' Dispatchers; b is the IO dispatcher.
package yb;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class h0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private h0_2() {}
}
