// Stand-in: the obfuscated name of Kotlin's Function0, whose invoke the decompiled code names b().
package pb;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
