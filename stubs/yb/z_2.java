// Stand-in: the obfuscated name of kotlinx.coroutines' CoroutineScope, whose coroutineContext the
// decompiled code names k().
package yb;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface z_2 extends CoroutineScope {
    CoroutineContext k();

    @Override
    default CoroutineContext getCoroutineContext() {
        return k();
    }
}
