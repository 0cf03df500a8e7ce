/*
 * Runs an introduction built on the material-intro library's IntroActivity. onCreate locks the
 * screen orientation and turns off fullscreen before the base class sets up. It then shows the
 * next and back buttons and registers a listener that forwards blocked navigation to the affected
 * slide's fragment when that fragment implements SlidePositionListener. When the intro ends,
 * onIntroFinished clears the first-launch setting and replaces this screen with MainActivity.
 */
package com.talredor.iquitos.mainapp.ui.intro;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.settings2.AppSettings;
import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.app.OnNavigationBlockedListener;
import com.heinrichreimersoftware.materialintro.slide.Slide;
import com.heinrichreimersoftware.materialintro.slide.SlideAdapter;
import com.talredor.iquitos.mainapp.ui.MainActivity;
import com.talredor.iquitos.whatswebscan.R;

import java.util.Collections;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

// Activity for app intro
public class AppIntroActivity extends IntroActivity {

//    Implemented by slide fragments that want the value passed to the pager listener below

    public interface SlidePositionListener {
        /**
         * Receives the direction value that the navigation-blocked listener reports, whatever the
         * parameter name suggests.
         */
        void onSlideSelected(int newPosition);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        fullscreen = false;
//        Lock the orientation of the screen according to device's current orientation
        Resources res = getResources();
        Intrinsics.checkNotNullExpressionValue(res, "resources");
        int orientation = res.getConfiguration().orientation;
        // Portrait keeps portrait; every other value, including landscape and undefined, requests
        // landscape, so ORIENTATION_LANDSCAPE maps to SCREEN_ORIENTATION_LANDSCAPE.
        setRequestedOrientation(orientation != Configuration.ORIENTATION_UNDEFINED
                && orientation == Configuration.ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // fullscreen and the orientation request are set before this call so they are already in
        // place while the base class sets up.
        super.onCreate(savedInstanceState);

//        Adds each slide that the pager adapter doesn't hold yet
        Iterator slides = Collections.emptyIterator();
        while (slides.hasNext()) {
            Slide slide = (Slide) slides.next();
            SlideAdapter pagerAdapter = adapter;
            boolean added;
            if (pagerAdapter.slides.contains(slide)) {
                added = false;
            } else {
                added = pagerAdapter.slides.add(slide);
                if (added) {
                    pagerAdapter.notifyDataSetChanged();
                }
            }
            if (added && started) {
                int currentItem = position;
                pager.setAdapter(adapter);
                pager.setCurrentItem(currentItem);
                if (finishIfNeeded()) {
                    continue;
                }
                updateTaskDescription();
                updateButtonBack();
                updateButtonNext();
                updateScrollPositions();
                lockSwipeIfNeeded();
            }
        }
        // Both navigation buttons are made visible after the base setup has run.
        buttonNext.setVisibility(View.VISIBLE);
//        Has back button
        buttonBack.setVisibility(View.VISIBLE);
        buttonBackFunction = 1;
        buttonBack.setOnLongClickListener(new g.l.a.l.b(R.string.mi_content_description_back));
        // The back button's state and position are refreshed after its function value is changed
        // above.
        updateButtonBack();
        updateButtonBackPosition();

        // Looks up the slide at the reported position and, if its fragment implements
        // SlidePositionListener, passes it the direction; fragments that don't implement it are
        // ignored.
        OnNavigationBlockedListener listener = new OnNavigationBlockedListener() {
            @Override
            public final void onNavigationBlocked(int position, int direction) {
                Object slide = AppIntroActivity.this.adapter.slides.get(position);
                Intrinsics.checkNotNullExpressionValue(slide, "slides[position]");
                Fragment fragment = ((Slide) slide).getFragment();
                SlidePositionListener slidePositionListener = fragment instanceof SlidePositionListener ? (SlidePositionListener) fragment : null;
                if (slidePositionListener != null) {
                    slidePositionListener.onSlideSelected(direction);
                }
            }
        };

        navigationBlockedListeners.add(listener);
    }

//    Stores the setting and moves on to the main screen
    @Override
    public void onIntroFinished() {
        // The first-launch flag is cleared before MainActivity starts, and finish then removes the
        // intro, so going back from the main screen does not return here.
        AppSettings.INSTANCE.setFirstLaunch(false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
