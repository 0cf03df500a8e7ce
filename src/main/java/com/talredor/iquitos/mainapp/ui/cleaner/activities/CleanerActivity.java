package com.talredor.iquitos.mainapp.ui.cleaner.activities;

import cleaner.CleanerPagerAdapter;

import app.tokens.AdRequestTokens;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import ads.AdBannerHolder;
import ads.AdBaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.talredor.iquitos.whatswebscan.R;

import databinding.ActivityCleanerBinding;

import fb.k_2;

import java.util.LinkedHashMap;

import app.settings2.AppSettings;

/**
 * Shows the cleaner pages for the type passed in EXTRA_TYPE, with ads unless the full version is
 * enabled.
 */
public final class CleanerActivity extends AdBaseActivity {
    public static final Companion Companion = new Companion(null);
    public ActivityCleanerBinding binding;
    public final String subtitleTag;
    public final String toolbarTag;

    public CleanerActivity() {
        new LinkedHashMap<>();
        // subtitleTag serves as the interstitial ad unit id and toolbarTag as the banner ad unit
        // id.
        subtitleTag = AdRequestTokens.getAdRequestTokenA(4);
        toolbarTag = AdRequestTokens.getAdRequestTokenB(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_cleaner);
        binding = (ActivityCleanerBinding) viewDataBinding;
        // The same extra sets the toolbar title and selects the pages; a missing extra leaves a
        // null title.
        String type = getIntent().getStringExtra("EXTRA_TYPE");
        // Stays null only when no type was given, which triggers finish below.
        Object result = null;
        binding.toolbar.setTitle(type);
        setSupportActionBar(binding.toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (type != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            CleanerPagerAdapter cleanerPagerAdapter = new CleanerPagerAdapter(this, supportFragmentManager, type);
            binding.viewPager.setAdapter(cleanerPagerAdapter);
            TabLayout tabLayout = binding.tabLayout;
            tabLayout.setupWithViewPager(binding.viewPager);
            result = k_2.a;
        }
        // Without a cleaner type there is nothing to show.
        if (result == null) {
            // Runs after the content view is set, so onCreate still completes before the activity
            // closes.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up simply closes this activity rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public AdBannerHolder getBannerContainer() {
        // Reads binding, so this is only valid once onCreate has set it.
        ConstraintLayout bannerAdView = binding.bannerInclude.bannerAdView;
        FrameLayout bannerContainer = binding.bannerInclude.bannerContainer;
        return new AdBannerHolder(bannerAdView, bannerContainer);
    }

    @Override
    public String getInterstitialAdUnitId() {
        return subtitleTag;
    }

    @Override
    public String getBannerAdUnitId() {
        return toolbarTag;
    }

    @Override
    public boolean isAdsEnabled() {
        // Read on every call, so turning on the full version disables ads without recreating the
        // activity.
        return !AppSettings.INSTANCE.isFullVersionEnabled();
    }

    public static final class Companion {
        public Companion(ac.e_2 marker) {}
    }
}
