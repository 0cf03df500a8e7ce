// Stand-in for the Audience Network SDK (not served): an ad, as its listeners are told of it.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
