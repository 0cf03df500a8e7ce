// Stand-in for the AppLovin MAX SDK (not served): an ad that was shown.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
