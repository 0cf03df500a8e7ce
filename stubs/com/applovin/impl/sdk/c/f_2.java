// Stand-in for an R8-outlined helper that the decompiled core_ui mapper calls under this obfuscated name:
// c(String, Object) is the string concatenation s + o.
package com.applovin.impl.sdk.c;

public final class f_2 {
    public static String c(String s, Object o) {
        return s + o;
    }
}
