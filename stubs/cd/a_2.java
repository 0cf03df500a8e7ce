// Stand-in: the obfuscated name of a callback that waits for a permission grant (PermissionsDispatcher's
// GrantableRequest shape); a() runs it, and Kotlin callers run it as invoke().
package cd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Unit> {
    void a();

    @Override
    default Unit invoke() {
        a();
        return Unit.INSTANCE;
    }
}
