// Stand-in: an R8-outlined string concatenation that the decompiled code calls under this name.
package androidx.recyclerview.widget;

public final class o_2 {
    private o_2() {}

    public static String c(String a, String b) {
        return a + b;
    }
}
