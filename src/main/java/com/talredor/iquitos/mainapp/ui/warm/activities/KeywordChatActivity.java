/*
 * Shows the chats matched by one watched keyword, whose name and monitoring state arrive as intent
 * extras. The constructor sets up lazy Kodein delegates, and onCreate resolves the view model
 * factory through them, obtains a WatcherKeywordViewModel, attaches a KeywordChatAdapter and
 * starts a coroutine that loads the chats. A notification switch updates its label and launches a
 * keyword update in the view model's scope. Banner and interstitial ads are created in onCreate,
 * the interstitial is shown on back, and both are destroyed in onDestroy.
 */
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

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypesKt;
import org.kodein.di.android.ClosestKt;

import androidx.lifecycle.ViewModel;

public final class KeywordChatActivity extends BaseActivity implements KodeinAware {
    /**
     * Set in onCreate from the ViewModelProvider and used by the switch listener to save changes.
     */
    public WatcherKeywordViewModel watcherViewModel;
    /**
     * View id to View map, filled lazily by findCachedViewById.
     */
    public HashMap viewCache;
    /**
     * Null when AdProvider creates no interstitial for this placement; every use checks for null.
     */
    public AppInterstitialAd adController;
    public AppBannerAd bannerAd;
    public KeywordChatAdapter keywordChatAdapter;
    /**
     * Non-null after onCreate because a missing "Keyword Name" extra becomes an empty string; it
     * serves as both the toolbar title and the adapter's keyword.
     */
    public String keywordName;
    public List<KeywordChat> keywords = Collections.emptyList();
    /**
     * Taken from the "Monitoring Status" extra, false when the extra is absent; null only if
     * getIntent returned null, in which case the label and switch keep their layout defaults.
     */
    public Boolean monitoringStatus;
    /**
     * Resolves the closest Kodein container on first getValue, not at construction.
     */
    public final Lazy kodeinDelegate;
    /**
     * Provides the AppViewModelFactory bound under the type token; its value is first read in
     * onCreate.
     */
    public final Lazy viewModelFactoryDelegate;
    /**
     * Index 0 is the kodein property and index 1 is the view model factory. The constructor, getKodein()
     * and onCreate read them by these positions, so the order must not change.
     */
    public static final KProperty[] propertyDelegates = {new PropertyReference1Impl(KeywordChatActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0), new PropertyReference1Impl(KeywordChatActivity.class, "viewModelFactory", "getViewModelFactory()Lcom/talredor/iquitos/mainapp/ui/warm/viewmodels/WatcherKeywordViewModelFactory;", 0)};

    /**
     * Only builds the delegates; nothing is resolved until getValue, so no injection happens
     * during construction.
     */
    public KeywordChatActivity() {
        KProperty property = propertyDelegates[0];
        Intrinsics.checkNotNullParameter(this, "thisRef");
        kodeinDelegate = ClosestKt.closestKodein(this);
        // The delegate is bound to propertyDelegates[1], the viewModelFactory property.
        viewModelFactoryDelegate = KodeinAwareKt.Instance(this, TypesKt.TT(new ViewModelFactoryTypeToken()), null).provideDelegate(this, propertyDelegates[1]);
    }

    @Override
    public Kodein getKodein() {
        // Every call goes through the same lazy delegate, so the container is looked up once and
        // then reused.
        Lazy kodeinDelegate = this.kodeinDelegate;
        KProperty property = propertyDelegates[0];
        return (Kodein) kodeinDelegate.getValue();
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown before the normal back handling; both run, and without an ad
        // the back press just proceeds.
        AppInterstitialAd interstitialAd = this.adController;
        if (interstitialAd != null) {
            interstitialAd.showAd();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyword_chat);
        // Each placement value tells AdProvider which ad slot this screen uses, and either ad may
        // come back null; the banner is added to its container and then asked to load.
        this.adController = AdProvider.createInterstitialAd(this, InterstitialPlacement.ACTIVITY_KEYWORD_CHAT);
        AppBannerAd banner = AdProvider.createBannerAd(this, BannerPlacement.ACTIVITY_KEYWORD_CHAT);
        this.bannerAd = banner;
        if (banner != null) {
            ((FrameLayout) findCachedViewById(R.id.bannerContainer)).addView(banner);
            banner.loadAd();
        }
        // These extra keys must match the ones the starting screen puts into the intent.
        String keywordExtra = getIntent().getStringExtra("Keyword Name");
        if (keywordExtra == null) {
            keywordExtra = "";
        }
        this.keywordName = keywordExtra;
        Intent intent = getIntent();
        this.monitoringStatus = intent != null ? Boolean.valueOf(intent.getBooleanExtra("Monitoring Status", false)) : null;
        Toolbar toolbar = (Toolbar) findCachedViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        String title = this.keywordName;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keywordName");
            throw null;
        }
        toolbar.setTitle(title);
        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((ShimmerFrameLayout) findCachedViewById(R.id.shimmer_view_container)).startShimmer();
        Lazy factoryDelegate = this.viewModelFactoryDelegate;
        KProperty property = propertyDelegates[1];
        // Reading the factory here triggers the Kodein lookup; ViewModelProvider then returns this
        // activity's existing WatcherKeywordViewModel or creates one, so the same instance
        // survives configuration changes.
        ViewModel viewModel = new androidx.lifecycle.ViewModelProvider(this, (AppViewModelFactory) factoryDelegate.getValue()).get(WatcherKeywordViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026ordViewModel::class.java)");
        this.watcherViewModel = (WatcherKeywordViewModel) viewModel;
        String adapterKeyword = this.keywordName;
        if (adapterKeyword == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keywordName");
            throw null;
        }
        this.keywordChatAdapter = new KeywordChatAdapter(this, adapterKeyword);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rvKeywordChats);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvKeywordChats");
        KeywordChatAdapter adapter = this.keywordChatAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keywordChatAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        Boolean status = this.monitoringStatus;
        if (status != null) {
            boolean monitoring = status.booleanValue();
            TextView textView = (TextView) findCachedViewById(R.id.tvNotifText);
            Intrinsics.checkNotNullExpressionValue(textView, "tvNotifText");
            // The label shows the on text for a monitored keyword and the off text otherwise.
            textView.setText(getString(monitoring ? R.string.watcher_notif_text_on : R.string.watcher_notif_text_off));
        }
        Boolean switchStatus = this.monitoringStatus;
        if (switchStatus != null) {
            boolean checked = switchStatus.booleanValue();
            SwitchCompat switchCompat = (SwitchCompat) findCachedViewById(R.id.switchNotif);
            Intrinsics.checkNotNullExpressionValue(switchCompat, "switchNotif");
            // The switch is set before its listener is registered below, so this initial state
            // does not launch an update.
            switchCompat.setChecked(checked);
        }
        // Shows the matching notification text and saves the keyword's new state in the background
        ((SwitchCompat) findCachedViewById(R.id.switchNotif)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // The label follows the new state at once, before the background save finishes.
                if (isChecked) {
                    TextView textView = (TextView) KeywordChatActivity.this.findCachedViewById(R.id.tvNotifText);
                    Intrinsics.checkNotNullExpressionValue(textView, "tvNotifText");
                    textView.setText(KeywordChatActivity.this.getString(R.string.watcher_notif_text_on));
                } else {
                    TextView textView = (TextView) KeywordChatActivity.this.findCachedViewById(R.id.tvNotifText);
                    Intrinsics.checkNotNullExpressionValue(textView, "tvNotifText");
                    textView.setText(KeywordChatActivity.this.getString(R.string.watcher_notif_text_off));
                }
                KeywordChatActivity activity = KeywordChatActivity.this;
                WatcherKeywordViewModel keywordViewModel = activity.watcherViewModel;
                if (keywordViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("watcherViewModel");
                    throw null;
                }
                String name = activity.keywordName;
                if (name == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("keywordName");
                    throw null;
                }
                // The keyword is built with a null first argument, the name and the negated
                // checked state, while the checked state itself goes separately to
                // UpdateKeywordTask.
                WatcherKeyword keyword = new WatcherKeyword(null, name, !isChecked);
                Intrinsics.checkNotNullParameter(keyword, "keyword");
                // Runs on the IO dispatcher in the view model's scope, so the save stays off the
                // main thread and is cancelled if the view model is cleared.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(keywordViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateKeywordTask(keywordViewModel, keyword, isChecked, null));
            }
        });
        // Chat loading runs in the activity's own coroutine scope with no extra context elements,
        // and starts only after the view model and adapter exist.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadKeywordChatsTask(this, null));
    }

    @Override
    public void onPause() {
        ((ShimmerFrameLayout) findCachedViewById(R.id.shimmer_view_container)).stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ShimmerFrameLayout) findCachedViewById(R.id.shimmer_view_container)).startShimmer();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((ShimmerFrameLayout) findCachedViewById(R.id.shimmer_view_container)).stopShimmer();
    }

    @Override
    public void onDestroy() {
        // Both ads are destroyed before super.onDestroy, and either may be null.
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
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The toolbar up arrow goes through onBackPressed, so it shows the interstitial as well.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    /**
     * Calls findViewById only on a cache miss; a stored null counts as a miss, so an id absent
     * from the layout is searched again each time.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View found = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), found);
        return found;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        // Uses the generic any-context, so bindings are not looked up for a specific context.
        return KodeinAwareKt.getAnyKodeinContext();
    }
}
