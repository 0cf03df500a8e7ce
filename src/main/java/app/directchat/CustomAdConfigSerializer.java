/*
 * A stateless singleton implementing q<Object> for a ten-field response. The static block builds
 * one g0_2 from a qualified class name, INSTANCE and the count 10, then registers ten field names
 * on it. c() returns that object as descriptor, a() returns the shared da.a_2.C array, and b()
 * returns ten entries: ec.f_2.b, then seven p0_2.b, then two d_2 wrappers around p0_2.b.
 */
package app.directchat;

import cc.a_2;
import dc.e_2;
import ec.g0_2;
import ec.p0_2;
import ec.q;

public final class CustomAdConfigSerializer implements q<Object> {
    public static final e_2 descriptor;

    public static final CustomAdConfigSerializer INSTANCE = new CustomAdConfigSerializer();

    static {
        // INSTANCE is declared above this block, so it is already set when it is passed here. The
        // count 10 equals both the number of h calls below and the length of the array b()
        // returns.
        g0_2 generatedDescriptor = new g0_2("com.talredor.iquitos.mainapp.ui.whatsweb.CustomAdConfigResponse", INSTANCE, 10);
        generatedDescriptor.h("showAd", false);
        generatedDescriptor.h("ad_title", false);
        generatedDescriptor.h("ad_content", false);
        generatedDescriptor.h("ad_image_url", false);
        generatedDescriptor.h("ad_url", false);
        generatedDescriptor.h("action_name", false);
        generatedDescriptor.h("mode", false);
        generatedDescriptor.h("blacklist_mode", false);
        generatedDescriptor.h("whitelist_countries", false);
        generatedDescriptor.h("blacklist_countries", false);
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
        p0_2 stringSerializer = p0_2.b;
        return new a_2[]{booleanSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, new ec.d_2(stringSerializer, 0), new ec.d_2(stringSerializer, 0)};
    }
}
