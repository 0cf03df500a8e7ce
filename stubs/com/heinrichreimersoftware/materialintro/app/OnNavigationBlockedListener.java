// Stand-in for material-intro (not served): its listener told when a slide blocks navigation
// (position, direction).
package com.heinrichreimersoftware.materialintro.app;

public interface OnNavigationBlockedListener {
    void onNavigationBlocked(int position, int direction);
}
