// Stand-in for the Audience Network SDK (not served): ad settings are kept and nothing is sent.
package com.facebook.ads;

public final class AdSettings {
    private static String[] dataProcessingOptions = new String[0];

    private AdSettings() {}

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
