// Stand-in for kodein-di-framework-android-x (not served): closestKodein's delegate provider. The
// Kodein it gives is the one of the nearest KodeinAware: the context itself or its application.
package delegates;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;

public final class KodeinDelegateProvider {
    public final Function0<? extends Context> getContext;

    public KodeinDelegateProvider(Function0<? extends Context> getContext) {
        this.getContext = getContext;
    }

    public Lazy<Kodein> provideDelegate(Object thisRef, Object property) {
        return LazyKt.lazy(() -> {
            Context context = getContext.invoke();
            Object aware = context instanceof KodeinAware ? context : context.getApplicationContext();
            return ((KodeinAware) aware).getKodein();
        });
    }
}
