// Stand-in: the obfuscated name of Kotlin's DefaultConstructorMarker.
package ac;

public final class e_2 {
    private e_2() {}
}
