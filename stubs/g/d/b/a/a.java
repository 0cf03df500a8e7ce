// Stand-in: the obfuscated outline of Kotlin's property reference (owner, name, signature).
package g.d.b.a;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class a {
    private a() {}

    public static u.t.h p(Class<?> owner, String name, String signature, int flags) {
        return new Reference(owner, name, signature, flags);
    }

    private static final class Reference extends PropertyReference1Impl implements u.t.h {
        Reference(Class<?> owner, String name, String signature, int flags) {
            super(owner, name, signature, flags);
        }
    }
}
