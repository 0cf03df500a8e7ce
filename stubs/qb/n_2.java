// Stand-in: the obfuscated name of Kotlin's read-only property reference (owner, name, signature).
package qb;

public class n_2 extends kotlin.jvm.internal.PropertyReference1Impl implements vb.g_2<Object> {
    public n_2(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
