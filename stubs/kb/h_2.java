// Stand-in: the obfuscated name of Kotlin's SuspendLambda, for a decompiled coroutine body that
// never suspends: i() is invokeSuspend, c() is create, and invoking it (as launch does) runs the
// body at once through the subclass's l().
package kb;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class h_2 implements ib.d_2, Function2<Object, Object, Object> {
    public final int arity;

    public h_2(int arity, ib.d_2<Object> completion) {
        this.arity = arity;
    }

    public abstract Object i(Object result);

    public abstract ib.d_2<?> c(Object value, ib.d_2<?> completion);

    public abstract Object l(Object receiver, Object completion);

    @Override
    public Object invoke(Object receiver, Object completion) {
        return l(receiver, null);
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        i(result);
    }
}
