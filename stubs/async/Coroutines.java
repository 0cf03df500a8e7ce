// Stand-in: an invented name under which the decompiled code calls kotlinx.coroutines' launch
// (with its default-argument mask); it hands on to yb.e_2.i.
package async;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class Coroutines {
    private Coroutines() {}

    public static Job launch(CoroutineScope scope, CoroutineContext context, Object start, Object block, int mask, Object marker) {
        return yb.e_2.i(scope, context, start, block, mask, marker);
    }
}
