/*
 * Pairs each request code with a package name and the AdConfig of the native ad to request for it.
 * At present the list holds a single entry, with code 101.
 */
package com.talredor.iquitos.mainapp.ui.home;

import com.talredor.iquitos.mainapp.ui.ads.AdConfig;

import java.util.Collections;
import java.util.List;

/** The screens opened from the home screen after which a native ad is shown, by request code. */
public final class AdsRegistry {
    public static final AdsRegistry Companion = new AdsRegistry();
    public static final AdEntry WHATS_DELETED = new AdEntry(101, "com.whatsapp", new AdConfig("WHATS_DELETED"));

    public List<AdEntry> getEntries() {
        // singletonList is immutable, so callers can read the entries but cannot add any.
        return Collections.singletonList(WHATS_DELETED);
    }

    public static final class AdEntry {
        public final int requestCode;
        public final String packageName;
        public final AdConfig adConfig;

        public AdEntry(int requestCode, String packageName, AdConfig adConfig) {
            this.requestCode = requestCode;
            this.packageName = packageName;
            this.adConfig = adConfig;
        }
    }
}
