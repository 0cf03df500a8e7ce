// Stand-in for material-intro's intro activity (not served): a pager of slides with Back and Next
// buttons. Next on the last slide, or when there is none, ends the intro through onIntroFinished().
// Slides here have no navigation policy, so the navigation-blocked listeners in
// navigationBlockedListeners are never told.
package com.heinrichreimersoftware.materialintro.app;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.heinrichreimersoftware.materialintro.slide.SlideAdapter;
import com.talredor.iquitos.whatswebscan.R;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {
    /** whether the window hides the status bar */
    public boolean fullscreen = true;
    /** the slide adapter */
    public SlideAdapter adapter;
    /** set once onCreate has returned */
    public boolean started;
    /** the current slide */
    public int position;
    /** the pager */
    public ViewPager pager;
    /** the Next button */
    public Button buttonNext;
    /** the Back button */
    public Button buttonBack;
    /** what Back does: 1 goes to the previous slide */
    public int buttonBackFunction;
    public final List<OnNavigationBlockedListener> navigationBlockedListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        adapter = new SlideAdapter(getSupportFragmentManager());
        pager = new ViewPager(this);
        pager.setId(R.id.mi_pager);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selectedPosition) {
                position = selectedPosition;
                updateButtonBack();
                updateButtonNext();
            }
        });
        buttonBack = new Button(this);
        buttonBack.setVisibility(View.GONE);
        buttonBack.setOnClickListener(view -> {
            if (buttonBackFunction == 1 && position > 0) {
                pager.setCurrentItem(position - 1);
            }
        });
        buttonNext = new Button(this);
        buttonNext.setVisibility(View.GONE);
        buttonNext.setOnClickListener(view -> {
            if (position + 1 < adapter.getCount()) {
                pager.setCurrentItem(position + 1);
            } else {
                position = adapter.getCount();
                finishIfNeeded();
            }
        });
        updateButtonBack();
        updateButtonNext();
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(buttonBack, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(buttonNext, new LinearLayout.LayoutParams(0, -2, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        started = true;
    }

    /** Ends the intro once the position is past the last slide. */
    public boolean finishIfNeeded() {
        if (position >= adapter.getCount()) {
            onIntroFinished();
            return true;
        }
        return false;
    }

    /** The task description: plain buttons have nothing to update. */
    public void updateTaskDescription() {}

    /** The Back button's label. */
    public void updateButtonBack() {
        buttonBack.setText(R.string.mi_content_description_back);
    }

    /** The Next button's label: Done on the last slide. */
    public void updateButtonNext() {
        buttonNext.setText(position + 1 < adapter.getCount() ? R.string.mi_next : R.string.mi_done);
    }

    /** The scroll positions: plain buttons have nothing to update. */
    public void updateScrollPositions() {}

    /** Swipe locking: slides here never lock it. */
    public void lockSwipeIfNeeded() {}

    /** The Back button's position: plain buttons have nothing to update. */
    public void updateButtonBackPosition() {}

    /** Called when the intro ends; by default it just closes. */
    public void onIntroFinished() {
        finish();
    }
}
