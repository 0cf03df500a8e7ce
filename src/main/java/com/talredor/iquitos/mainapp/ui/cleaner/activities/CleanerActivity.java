/*
 * Shows the cleaner screen for one type passed in the EXTRA_TYPE intent string. The type becomes
 * the toolbar title and is handed to CleanerPagerAdapter, and the tab layout is linked to the
 * adapter's pages. AdBaseActivity takes its ad parameters from ids fetched at construction and
 * from the banner views of the included layout. Ads are off once the full version is enabled.
 */
package com.talredor.iquitos.mainapp.ui.cleaner.activities;

import cleaner.CleanerPagerAdapter;

import app.tokens.AdRequestTokens;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import ads.AdBannerHolder;
import ads.AdBaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.talredor.iquitos.whatswebscan.R;

import databinding.ActivityCleanerBinding;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.settings2.AppSettings;

public final class CleanerActivity extends AdBaseActivity {
    public static final Companion Companion = new Companion(null);
    public ActivityCleanerBinding binding;
    /**
     * Both ad unit ids are fetched once per instance in the constructor, and the getters return
     * them unchanged.
     */
    public final String interstitialAdUnitId;
    public final String bannerAdUnitId;

    public CleanerActivity() {
        interstitialAdUnitId = AdRequestTokens.getAdRequestTokenA(4);
        bannerAdUnitId = AdRequestTokens.getAdRequestTokenB(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned here, before getBannerContainer is used, because that method
        // dereferences it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cleaner);
        // Null when the launching intent carries no such extra.
        String type = getIntent().getStringExtra("EXTRA_TYPE");
        // Stays null unless the pager is set up, so it marks whether the type was present.
        Object result = null;
        binding.toolbar.setTitle(type);
        setSupportActionBar(binding.toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The up arrow is handled in onOptionsItemSelected.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (type != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            CleanerPagerAdapter cleanerPagerAdapter = new CleanerPagerAdapter(this, supportFragmentManager, type);
            binding.viewPager.setAdapter(cleanerPagerAdapter);
            TabLayout tabLayout = binding.tabLayout;
            // Creates one tab for each adapter page and keeps tab selection and page swipes in
            // step.
            tabLayout.setupWithViewPager(binding.viewPager);
            result = Unit.INSTANCE;
        }
        // Without a cleaner type there is nothing to show.
        if (result == null) {
            // finish only schedules closing the activity. The rest of onCreate still completes.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this activity instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public AdBannerHolder getBannerContainer() {
        // Both views come from the included banner_ad_view layout, so they exist once onCreate has
        // set binding.
        ConstraintLayout bannerAdView = binding.bannerInclude.bannerAdView;
        FrameLayout bannerContainer = binding.bannerInclude.bannerContainer;
        return new AdBannerHolder(bannerAdView, bannerContainer);
    }

    @Override
    public String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    @Override
    public String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    @Override
    public boolean isAdsEnabled() {
        // Ads are shown only while the full version is not enabled.
        return !AppSettings.INSTANCE.isFullVersionEnabled();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
