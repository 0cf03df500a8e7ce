// Stand-in: the obfuscated name of Kotlin's Reflection; a is its factory.
package qb;

public final class s_2 {
    public static final t a = new t();

    private s_2() {}
}
