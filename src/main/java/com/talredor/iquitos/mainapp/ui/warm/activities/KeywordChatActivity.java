package com.talredor.iquitos.mainapp.ui.warm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talredor.iquitos.common.AppBannerAd;
import com.talredor.iquitos.common.AppInterstitialAd;
import com.talredor.iquitos.common.BaseActivity;
import com.talredor.iquitos.data.watcher.db.entities.KeywordChat;
import com.talredor.iquitos.data.watcher.db.entities.WatcherKeyword;
import com.talredor.iquitos.mainapp.ui.ads.AdProvider;
import com.talredor.iquitos.mainapp.ui.ads.BannerPlacement;
import com.talredor.iquitos.mainapp.ui.ads.InterstitialPlacement;
import com.talredor.iquitos.mainapp.ui.warm.adapters.KeywordChatAdapter;
import com.talredor.iquitos.mainapp.ui.warm.viewmodels.UpdateKeywordTask;
import com.talredor.iquitos.mainapp.ui.warm.viewmodels.WatcherKeywordViewModel;
import viewmodels.AppViewModelFactory;
import com.talredor.iquitos.whatswebscan.R;

import java.util.HashMap;
import java.util.List;

import m.a.a.m_2;
import m.a.a.p_2;
import m.a.a.t_2;
import m.a.a.y_2;

import n.a.n0;

import androidx.lifecycle.ViewModel;

import u.m.e;
import u.p.c.j;
import u.t.h;

/**
 * Lists chats for one keyword, taken from the "Keyword Name" and "Monitoring Status" intent
 * extras. A switch turns monitoring notifications on or off for that keyword.
 */
public final class KeywordChatActivity extends BaseActivity implements p_2 {
    public WatcherKeywordViewModel watcherViewModel;
    public HashMap _$_findViewCache;
    public AppInterstitialAd adController;
    public AppBannerAd bannerAd;
    public KeywordChatAdapter keywordChatAdapter;
    public String keywordName;
    public List<KeywordChat> keywords = e.f;
    public Boolean monitoringStatus;
    public final u.c kodein$delegate;
    public final u.c viewModelFactory$delegate;
    /**
     * Index 0 is the kodein property and index 1 is the view model factory. The constructor, n()
     * and onCreate read them by these positions, so the order must not change.
     */
    public static final h[] propertyDelegates = {g.d.b.a.a.p(KeywordChatActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0), g.d.b.a.a.p(KeywordChatActivity.class, "viewModelFactory", "getViewModelFactory()Lcom/talredor/iquitos/mainapp/ui/warm/viewmodels/WatcherKeywordViewModelFactory;", 0)};

    public KeywordChatActivity() {
        h property = propertyDelegates[0];
        j.f(this, "thisRef");
        kodein$delegate = g.j.a.d.i0.h.o0(new m.a.a.n0.a(this));
        viewModelFactory$delegate = g.j.a.d.i0.h.c(this, m.a.a.a.b(new ViewModelFactoryTypeToken()), null).a(this, propertyDelegates[1]);
    }

    @Override
    public m_2 n() {
        u.c kodeinDelegate = this.kodein$delegate;
        h property = propertyDelegates[0];
        return (m_2) kodeinDelegate.getValue();
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown before the screen is left, when one was created.
        AppInterstitialAd adController2 = this.adController;
        if (adController2 != null) {
            adController2.showAd();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyword_chat);
        AdProvider adProvider = AdProvider.INSTANCE;
        this.adController = AdProvider.createInterstitialAd(this, InterstitialPlacement.ACTIVITY_KEYWORD_CHAT);
        AdProvider adProvider2 = AdProvider.INSTANCE;
        AppBannerAd banner = AdProvider.createBannerAd(this, BannerPlacement.ACTIVITY_KEYWORD_CHAT);
        this.bannerAd = banner;
        if (banner != null) {
            ((FrameLayout) _$_findCachedViewById(R.id.bannerContainer)).addView(banner);
            banner.loadAd();
        }
        String stringExtra = getIntent().getStringExtra("Keyword Name");
        // A missing extra becomes an empty string, so keywordName is non-null from here on and the
        // null checks later in onCreate do not throw.
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.keywordName = stringExtra;
        Intent intent = getIntent();
        // A missing extra reads as false. The status stays null only when there is no intent, and
        // then the text and switch below keep their layout defaults.
        this.monitoringStatus = intent != null ? Boolean.valueOf(intent.getBooleanExtra("Monitoring Status", false)) : null;
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        j.d(toolbar, "toolbar");
        String str = this.keywordName;
        if (str == null) {
            j.k("keywordName");
            throw null;
        }
        toolbar.setTitle(str);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_view_container)).startShimmer();
        u.c factoryDelegate = this.viewModelFactory$delegate;
        h property = propertyDelegates[1];
        ViewModel viewModel = new androidx.lifecycle.ViewModelProvider(this, (AppViewModelFactory) factoryDelegate.getValue()).get(WatcherKeywordViewModel.class);
        j.d(viewModel, "ViewModelProviders.of(th\u2026ordViewModel::class.java)");
        this.watcherViewModel = (WatcherKeywordViewModel) viewModel;
        String str2 = this.keywordName;
        if (str2 == null) {
            j.k("keywordName");
            throw null;
        }
        this.keywordChatAdapter = new KeywordChatAdapter(this, str2);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvKeywordChats);
        j.d(recyclerView, "rvKeywordChats");
        KeywordChatAdapter adapter = this.keywordChatAdapter;
        if (adapter == null) {
            j.k("keywordChatAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        Boolean bool = this.monitoringStatus;
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            TextView textView = (TextView) _$_findCachedViewById(R.id.tvNotifText);
            j.d(textView, "tvNotifText");
            textView.setText(getString(booleanValue ? R.string.watcher_notif_text_on : R.string.watcher_notif_text_off));
        }
        Boolean bool2 = this.monitoringStatus;
        if (bool2 != null) {
            boolean booleanValue2 = bool2.booleanValue();
            SwitchCompat switchCompat = (SwitchCompat) _$_findCachedViewById(R.id.switchNotif);
            j.d(switchCompat, "switchNotif");
            // The checked state is set before the listener is attached below, so showing the
            // stored state does not start an update.
            switchCompat.setChecked(booleanValue2);
        }
        // Shows the matching notification text and saves the keyword's new state in the background
        ((SwitchCompat) _$_findCachedViewById(R.id.switchNotif)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    TextView textView = (TextView) KeywordChatActivity.this._$_findCachedViewById(R.id.tvNotifText);
                    j.d(textView, "tvNotifText");
                    textView.setText(KeywordChatActivity.this.getString(R.string.watcher_notif_text_on));
                } else {
                    TextView textView = (TextView) KeywordChatActivity.this._$_findCachedViewById(R.id.tvNotifText);
                    j.d(textView, "tvNotifText");
                    textView.setText(KeywordChatActivity.this.getString(R.string.watcher_notif_text_off));
                }
                KeywordChatActivity activity = KeywordChatActivity.this;
                WatcherKeywordViewModel keywordViewModel = activity.watcherViewModel;
                if (keywordViewModel == null) {
                    j.k("watcherViewModel");
                    throw null;
                }
                String name = activity.keywordName;
                if (name == null) {
                    j.k("keywordName");
                    throw null;
                }
                // Each toggle builds a fresh WatcherKeyword from the name and starts its own
                // background update, so quick repeated toggles start several updates.
                WatcherKeyword keyword = new WatcherKeyword(null, name, !isChecked);
                j.e(keyword, "keyword");
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(keywordViewModel), n0.b_3, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateKeywordTask(keywordViewModel, keyword, isChecked, null));
            }
        });
        // Loading starts only after the adapter is attached to the list.
        g.j.a.d.i0.h.n0(this, null, null, new LoadKeywordChatsTask(this, null), 3, null);
    }

    /**
     * The shimmer is stopped whenever the screen pauses or stops. It is restarted in onResume
     * after super, matching the start in onCreate.
     */
    @Override
    public void onPause() {
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_view_container)).stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_view_container)).startShimmer();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_view_container)).stopShimmer();
    }

    @Override
    public void onDestroy() {
        // Both ads are destroyed before super.onDestroy(). Either may be null when the provider
        // created none.
        AdView adView = this.bannerAd;
        if (adView != null) {
            adView.destroy();
        }
        InterstitialAd interstitialAd = this.adController;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        j.e(menuItem, "item");
        // Home goes through onBackPressed so that the interstitial is shown the same way as for
        // the Back key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public y_2 E() {
        return null;
    }

    /**
     * Lazy per-activity view cache. A null lookup is stored but still counts as a miss.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public t_2<?> G() {
        m.a.a.h context = m.a.a.h.b;
        return m.a.a.h.a;
    }
}
