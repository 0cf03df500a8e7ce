// Stand-in: the obfuscated name of Kotlin's mutable property reference (owner, name, signature).
package qb;

public class i extends kotlin.jvm.internal.MutablePropertyReference1Impl implements vb.g_2<Object> {
    public i(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
