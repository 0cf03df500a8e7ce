// Stand-in: the obfuscated name under which the decompiled code types its delegated properties'
// references (Kotlin's KProperty).
package vb;

public interface g_2<V> extends properties.DelegatedProperty<V> {
    String getName();
}
