// Stand-in: the obfuscated name of Kotlin's lambda base class.
package qb;

public abstract class g_2 extends kotlin.jvm.internal.Lambda<Object> {
    public g_2(int arity) {
        super(arity);
    }
}
