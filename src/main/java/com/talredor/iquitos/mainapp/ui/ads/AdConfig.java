package com.talredor.iquitos.mainapp.ui.ads;

/** Which Audience Network placement a native ad is requested for. */
public final class AdConfig {
    public final String placementId;

    public AdConfig(String placementId) {
        this.placementId = placementId;
    }
}
