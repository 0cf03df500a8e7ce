/*
 * Hosts the deleted-messages screen. onCreate sets up the toolbar with an up arrow and, only on a
 * fresh start, shows a WhatsDeletedFragment through showFragment. When the launching intent asks
 * for start page 1 or 2, that page is passed to the fragment as an argument. The options menu
 * opens the settings and help activities, and the up arrow finishes this activity.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.talredor.iquitos.mainapp.ui.help.HelpActivity;
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity;
import com.talredor.iquitos.mainapp.ui.warm.fragments.WhatsDeletedFragment;
import com.talredor.iquitos.whatswebscan.R;

import java.util.HashMap;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class WhatsDeletedActivity extends AppCompatActivity {
    public HashMap viewCache;

    /**
     * Replaces the placeholder's content with the given fragment under the given tag; commit
     * schedules the transaction rather than running it at once.
     */
    public final void showFragment(Fragment fragment, String tag) {
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_placeholder, fragment, tag);
        transaction.commit();
    }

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
        this.setContentView(R.layout.activity_whats_deleted);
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
        this.setSupportActionBar((MaterialToolbar) toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // This is the value stored when the intent asks for page 1; see the mapping further down.
        int startType = 1;
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // After a restore the fragment manager has already recreated the fragment, so adding
        // another one is skipped.
        if (savedInstanceState == null) {
            // Any value other than 1 or 2, including the default used when the extra is missing,
            // takes the first branch, and the fragment gets no arguments.
            int startFragment = this.getIntent().getIntExtra("EXTRA_START_FRAGMENT", 64);
            if (startFragment != 1 && startFragment != 2) {
                WhatsDeletedFragment fragment = new WhatsDeletedFragment();
                this.showFragment(fragment, WhatsDeletedFragment.TAG);
            } else {
                Fragment fragment = new WhatsDeletedFragment();
                Bundle args = new Bundle();
                int fragmentType = this.getIntent().getIntExtra("EXTRA_START_FRAGMENT", 64);
                // Worked mapping: an extra of 1 stores startType, which is 1, and an extra of 2
                // stores 2.
                args.putInt(WhatsDeletedFragment.ARG_START_FRAGMENT, fragmentType != 1 ? fragmentType != 2 ? 0 : 2 : startType);
                fragment.setArguments(args);
                this.showFragment(fragment, WhatsDeletedFragment.TAG);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.whatsdeleted_options_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Integer itemId = item != null ? item.getItemId() : null;
        // A null item yields a null itemId and falls through without opening anything.
        if (itemId == null || itemId != android.R.id.home) {
            if (itemId != null && itemId == R.id.main_menu_settings) {
                this.startActivity(new Intent(this, SettingsActivity.class));
            } else if (itemId != null && itemId == R.id.main_menu_help) {
                this.startActivity(new Intent(this, HelpActivity.class));
            }
        } else {
            this.finish();
        }

        // Returns true for every item, handled or not, so the superclass never sees a selection.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
