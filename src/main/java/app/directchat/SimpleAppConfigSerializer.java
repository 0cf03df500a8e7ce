/*
 * A stateless singleton implementing q<Object> for a two-field response. The static block builds
 * the g0_2 that c() returns from a qualified name, INSTANCE and the count 2, registering showAd
 * and showUpdater. b() returns two ec.f_2.b entries to match.
 */
package app.directchat;

import cc.a_2;
import dc.e_2;
import ec.g0_2;
import ec.q;

public final class SimpleAppConfigSerializer implements q<Object> {
    public static final e_2 descriptor;

    public static final SimpleAppConfigSerializer INSTANCE = new SimpleAppConfigSerializer();

    static {
        g0_2 generatedDescriptor = new g0_2("com.talredor.iquitos.mainapp.ui.whatsweb.SimpleAppConfigResponse", INSTANCE, 2);
        generatedDescriptor.h("showAd", false);
        generatedDescriptor.h("showUpdater", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public e_2 c() {
        return descriptor;
    }

    @Override // ec.q
    public a_2<?>[] a() {
        return da.a_2.C;
    }

    @Override // ec.q
    public a_2<?>[] b() {
        ec.f_2 booleanSerializer = ec.f_2.b;
        return new a_2[]{booleanSerializer, booleanSerializer};
    }
}
