// Stand-in: the obfuscated class into which R8 merged static helpers of the older screens; each
// member hands on to the real call (Kotlin's lazy and throwOnFailure, Kodein's instance delegate,
// coroutines' launch, Play Core's AppUpdateManagerFactory, the analytics event and the toast).
package g.j.a.d.i0;

import android.content.Context;
import android.os.Bundle;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinProperty;
import org.kodein.di.TypeToken;

public final class h {
    private h() {}

    /** Kotlin's lazy(initializer). */
    public static <T> u.c<T> o0(Function0<? extends T> initializer) {
        return wrap(LazyKt.lazy(initializer));
    }

    /** Kodein's instance() delegate; a() provides the value for a property. */
    public static <T> InstanceProperty<T> c(KodeinAware aware, TypeToken<? extends T> type, Object tag) {
        return new InstanceProperty<>(KodeinAwareKt.Instance(aware, type, tag));
    }

    /** launch(scope, context, start, block); bits 1 and 2 of mask leave context and start at their defaults. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job n0(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start, block);
    }

    /** Kotlin's throwOnFailure(result). */
    public static void T0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** AppUpdateManagerFactory.create(context). */
    public static g.j.a.e.a.a.b O(Context context) {
        return new g.j.a.e.a.a.b(AppUpdateManagerFactory.create(context));
    }

    /** Logs an analytics event. */
    public static void r0(FirebaseAnalytics analytics, String event, Object params, String origin, Object extra, int mask) {
        analytics.logEvent(event, (Bundle) params);
    }

    /** Shows a short toast. */
    public static void Y0(String message) {
        x.d_2.I(message);
    }

    private static <T> u.c<T> wrap(Lazy<T> lazy) {
        return new u.c<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static final class InstanceProperty<T> {
        private final KodeinProperty<T> property;

        InstanceProperty(KodeinProperty<T> property) {
            this.property = property;
        }

        /** provideDelegate(thisRef, property) */
        public u.c<T> a(Object thisRef, KProperty<?> kProperty) {
            return wrap(property.provideDelegate(thisRef, (KProperty<? extends Object>) kProperty));
        }
    }
}
