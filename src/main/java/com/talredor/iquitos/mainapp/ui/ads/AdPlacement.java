package com.talredor.iquitos.mainapp.ui.ads;

/** The older screens' ad places. */
public enum AdPlacement {
    ACTIVITY_MAIN,
    ACTIVITY_WHATS_WEB
}
