// Stand-in for material-intro (not served): the slide adapter; slides holds the slides and
// notifyDataSetChanged() tells the pager they changed.
package com.heinrichreimersoftware.materialintro.slide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SlideAdapter extends FragmentStatePagerAdapter {
    public final List<Slide> slides = new ArrayList<>();

    public SlideAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return slides.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return slides.size();
    }
}
