// Stand-in: the obfuscated name of Kotlin's Function1, whose invoke the decompiled code names a().
package pb;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object a(Object o);

    @Override
    default Object invoke(Object o) {
        return a(o);
    }
}
