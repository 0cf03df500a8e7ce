// Stand-in for material-intro (not served): a slide, which shows a fragment
// (getFragment()).
package com.heinrichreimersoftware.materialintro.slide;

import androidx.fragment.app.Fragment;

public interface Slide {
    Fragment getFragment();
}
