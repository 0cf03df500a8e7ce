// Stand-in: an invented name for the lazy initializer of Kodein's KodeinProperty.provideDelegate
// (what `by instance()` reads); it hands on to the real KodeinProperty.
package kodein;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import org.kodein.di.KodeinProperty;

public final class KodeinPropertyInitializer implements Function0<Object> {
    public final KodeinProperty<?> property;
    public final Object thisRef;
    public final KProperty<?> kProperty;

    public KodeinPropertyInitializer(KodeinProperty<?> property, Object thisRef, Object kProperty) {
        this.property = property;
        this.thisRef = thisRef;
        this.kProperty = (KProperty<?>) kProperty;
    }

    @Override
    public Object invoke() {
        return property.provideDelegate(thisRef, kProperty).getValue();
    }
}
