/*
 * Hosts the status saver screen. onCreate inflates the layout, installs the toolbar as the support
 * action bar with an up arrow, and puts a StatusSaverFragment into the placeholder container under
 * its tag. The up arrow is handled in onOptionsItemSelected, which closes the activity instead of
 * navigating to a parent screen.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.talredor.iquitos.mainapp.ui.statussaver.fragments.StatusSaverFragment;
import com.talredor.iquitos.whatswebscan.R;

import java.util.HashMap;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class StatusSaverActivity extends AppCompatActivity {
    /**
     * Maps view ids to views found with findViewById; it is created on the first lookup in
     * onCreate.
     */
    public HashMap viewCache;

    /**
     * Back takes the default behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_status_saver);
        int toolbarId = R.id.toolbar;
        // Views are looked up once and then served from the cache.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View toolbar = (View) viewCache.get(toolbarId);
        if (toolbar == null) {
            toolbar = findViewById(toolbarId);
            viewCache.put(toolbarId, toolbar);
        }
        // The cast assumes the toolbar id in activity_status_saver is a MaterialToolbar.
        this.setSupportActionBar((MaterialToolbar) toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // This runs on every creation, recreation included, so each time a new fragment replaces
        // whatever the placeholder already holds.
        StatusSaverFragment fragment = new StatusSaverFragment();
        String tag = StatusSaverFragment.TAG;
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_placeholder, fragment, tag);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home; any other item goes to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
