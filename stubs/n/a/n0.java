// Stand-in: the obfuscated name of kotlinx.coroutines' Dispatchers (a() = Main, b_3 = IO).
package n.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class n0 {
    public static final CoroutineDispatcher b_3 = Dispatchers.getIO();

    private n0() {}

    public static CoroutineDispatcher a() {
        return Dispatchers.getMain();
    }
}
