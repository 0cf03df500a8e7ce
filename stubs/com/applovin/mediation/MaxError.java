// Stand-in for the AppLovin MAX SDK (not served): why an ad did not load or show.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
