// Stand-in: a second name under which the decompiled code types its delegated properties'
// references (Kotlin's KProperty); vb.g_2 is one.
package properties;

public interface DelegatedProperty<V> {
}
