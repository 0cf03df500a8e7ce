// Stand-in: the obfuscated name of Kotlin's Function2, whose invoke the decompiled code names l().
package pb;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object l(Object a, Object b);

    @Override
    default Object invoke(Object a, Object b) {
        return l(a, b);
    }
}
