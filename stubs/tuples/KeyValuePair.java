// Stand-in: the name under which the decompiled code builds a Kotlin Pair (a key and its value)
// for KotlinHelpers.mapOf.
package tuples;

public final class KeyValuePair<A, B> {
    public final A first;
    public final B second;

    public KeyValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
