package com.talredor.iquitos.mainapp.ui.intro;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.settings2.AppSettings;
import com.talredor.iquitos.mainapp.ui.MainActivity;

import g.l.a.h;
import g.l.a.j.e;

import java.util.Iterator;

import u.m.d;
import u.p.c.j;

// Activity for app intro
public class AppIntroActivity extends g.l.a.j.a {

//    Implemented by slide fragments that want the value passed to the pager listener below

    public interface SlidePositionListener {
        /**
         * Receives the second value that the pager listener below is given.
         */
        void onSlideSelected(int newPosition);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        I = false;
//        Lock the orientation of the screen according to device's current orientation
        Resources res = getResources();
        j.d(res, "resources");
        int orientation = res.getConfiguration().orientation;
        // Any orientation other than portrait, including an undefined one, locks the screen to
        // landscape.
        setRequestedOrientation(orientation != Configuration.ORIENTATION_UNDEFINED
                && orientation == Configuration.ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onCreate(savedInstanceState);

//        Adds each slide that the pager adapter doesn't hold yet
        Iterator slides = d.f;
        while (slides.hasNext()) {
            g.l.a.k.c slide = (g.l.a.k.c) slides.next();
            g.l.a.k.d pagerAdapter = E;
            boolean added;
            // The contains check keeps a slide from being added twice. The pager is only notified
            // when the list actually changed.
            if (pagerAdapter.h.contains(slide)) {
                added = false;
            } else {
                added = pagerAdapter.h.add(slide);
                if (added) {
                    pagerAdapter.i();
                }
            }
            if (added && w) {
                int currentItem = G;
                y.setAdapter(E);
                y.setCurrentItem(currentItem);
                if (X()) {
                    continue;
                }
                o0();
                i0();
                l0();
                n0();
                e0();
            }
        }
        C.setVisibility(View.VISIBLE);
//        Has back button
        B.setVisibility(View.VISIBLE);
        L = 1;
        B.setOnLongClickListener(new g.l.a.l.b(h.mi_content_description_back));
        i0();
        j0();

        e listener = new e() {
            @Override
            public final void a(int position, int positionOffsetPixels) {
                // Only slides whose fragment implements SlidePositionListener are told. Other
                // slides are skipped.
                Object slide = AppIntroActivity.this.E.h.get(position);
                j.d(slide, "slides[position]");
                Fragment fragment = ((g.l.a.k.c) slide).d();
                SlidePositionListener slidePositionListener = fragment instanceof SlidePositionListener ? (SlidePositionListener) fragment : null;
                if (slidePositionListener != null) {
                    slidePositionListener.onSlideSelected(positionOffsetPixels);
                }
            }
        };

        O.add(listener);
    }

//    Stores the setting and moves on to the main screen
    @Override
    public void onIntroFinished() {
        // The first-launch flag is cleared before the main screen starts. finish() drops the intro
        // so that Back from the main screen does not return to it.
        AppSettings.INSTANCE.setFirstLaunch(false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
