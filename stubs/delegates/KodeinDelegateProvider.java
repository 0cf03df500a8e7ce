// Stand-in for kodein-di-framework-android-x (not served): closestKodein's delegate provider for a
// fragment. The context is read at first use (the fragment's activity), then it hands on to the
// android stand-in's closestKodein(context).
package delegates;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.kodein.di.Kodein;
import org.kodein.di.android.ClosestKt;

public final class KodeinDelegateProvider {
    public final Function0<? extends Context> getContext;

    public KodeinDelegateProvider(Function0<? extends Context> getContext) {
        this.getContext = getContext;
    }

    public Lazy<Kodein> provideDelegate(Object thisRef, Object property) {
        return LazyKt.lazy(() -> ClosestKt.closestKodein(getContext.invoke()).getValue());
    }
}
