// Stand-in: an R8-outlined helper that the decompiled code calls under this name: a new
// StringBuilder holding the given text.
package android.support.v4.media;

public final class c_2 {
    private c_2() {}

    public static StringBuilder f(String text) {
        return new StringBuilder(text);
    }
}
