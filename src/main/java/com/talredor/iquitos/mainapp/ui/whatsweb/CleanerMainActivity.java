/*
 * Hosts the cleaner screen: it inflates a layout with a toolbar and a fragment container, puts a
 * fresh CleanerFragment into that container, and finishes when the up arrow is pressed. It also
 * supplies AdBaseActivity with three things: the banner views from the included banner layout, two
 * ad unit ids fixed at construction, and whether ads are enabled. The binding field is assigned in
 * onCreate, so getBannerContainer depends on onCreate having run first.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import ads.AdBannerHolder;
import ads.AdBaseActivity;

import app.cleaner.CleanerFragment;
import app.settings2.AppSettings;
import app.tokens.AdRequestTokens;

import com.talredor.iquitos.whatswebscan.R;

import databinding.ActivityCleanerMainBinding;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CleanerMainActivity extends AdBaseActivity {
    /**
     * Stays null until onCreate assigns it, so a banner request made before that throws
     * UninitializedPropertyAccessException instead of returning views.
     */
    public ActivityCleanerMainBinding binding;

    public final String bannerAdUnitId;
    public final String interstitialAdUnitId;

    public CleanerMainActivity() {
        new LinkedHashMap<>();
        // Both ids are computed once per instance here, and the getters return the same strings
        // for the life of the activity.
        this.bannerAdUnitId = AdRequestTokens.getAdRequestTokenA(5);
        this.interstitialAdUnitId = AdRequestTokens.getAdRequestTokenB(2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView inflates activity_cleaner_main and installs it as the content view; the
        // cast below assumes the layout generates ActivityCleanerMainBinding.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_cleaner_main);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l\u2026ut.activity_cleaner_main)");
        // Making the binding's toolbar the action bar is what lets the up arrow enabled next
        // arrive as android.R.id.home in onOptionsItemSelected.
        setSupportActionBar((binding = (ActivityCleanerMainBinding) contentBinding).toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        CleanerFragment cleanerFragment = new CleanerFragment();
        Objects.requireNonNull(CleanerFragment.Companion);
        final String tag = CleanerFragment.TAG;
        Intrinsics.checkNotNullExpressionValue(tag, "CleanerFragment.TAG");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // replace rather than add: after recreation the FragmentManager restores the earlier
        // fragment into fragment_placeholder, and replace swaps it for this new instance, so the
        // container ends with a single CleanerFragment that can be found by its tag.
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // operation 2 replaces the fragment in the container
        transaction.replace(R.id.fragment_placeholder, cleanerFragment, tag);
        // commit does not apply the transaction at once; it is scheduled to run on the main thread
        // afterwards.
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the up arrow is handled here, and it finishes this activity rather than starting a
        // parent; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public AdBannerHolder getBannerContainer() {
        ActivityCleanerMainBinding cleanerMainBinding = binding;
        if (cleanerMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout bannerAdView = cleanerMainBinding.bannerInclude.bannerAdView;
        Intrinsics.checkNotNullExpressionValue(bannerAdView, "binding.bannerInclude.bannerAdView");

        ActivityCleanerMainBinding cleanerMainBinding2 = binding;
        if (cleanerMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        FrameLayout bannerContainer = cleanerMainBinding2.bannerInclude.bannerContainer;
        Intrinsics.checkNotNullExpressionValue(bannerContainer, "binding.bannerInclude.bannerContainer");

        return new AdBannerHolder(bannerAdView, bannerContainer);
    }

    @Override
    public String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    @Override
    public String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    @Override
    public boolean isAdsEnabled() {
        // The setting is read on each call rather than cached, so the answer follows the current
        // full-version flag.
        return !AppSettings.INSTANCE.isFullVersionEnabled();
    }

}
