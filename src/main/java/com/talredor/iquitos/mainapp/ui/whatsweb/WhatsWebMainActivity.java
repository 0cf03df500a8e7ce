/*
 * Runs the home screen. onCreate wires six feature cards and the navigation drawer, shows the
 * disclaimer, fills adsByPackage with one native ad per ad-registry entry that has a config,
 * starts the in-app update manager and creates the banner. onResume reloads or clears the banner
 * depending on premium status, refreshes the premium menu items and offers to install an update
 * that has already been downloaded. onStateUpdate reacts to downloads that finish while the screen
 * is open, and onDestroy stops that listening. When a feature screen started with a registry
 * request code returns, onActivityResult shows that entry's prepared native ad to non-premium
 * users.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.facebook.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.talredor.iquitos.common.BannerAdView;
import com.talredor.iquitos.common.BaseActivity;
import com.talredor.iquitos.common.NativeAdItem;
import com.talredor.iquitos.whatswebscan.R;
import app.settings2.AppSettings;
import com.talredor.iquitos.mainapp.ui.ads.AdConfig;
import com.talredor.iquitos.mainapp.ui.ads.AdFactory;
import com.talredor.iquitos.mainapp.ui.ads.AdPlacement;
import app.dialog.FunctionClickListener;
import com.talredor.iquitos.mainapp.ui.dialogs.DisclaimerDialog;
import com.talredor.iquitos.mainapp.ui.home.AdLoadCoroutine;
import com.talredor.iquitos.mainapp.ui.home.AdsRegistry;
import com.talredor.iquitos.mainapp.ui.home.BannerLoadListener;
import com.talredor.iquitos.mainapp.ui.home.DisclaimerPositiveListener;
import com.talredor.iquitos.mainapp.ui.home.NavToggleListener;
import com.talredor.iquitos.mainapp.ui.home.NavigationItemListener;
import com.talredor.iquitos.mainapp.ui.home.RestartSnackbarListener;
import com.talredor.iquitos.mainapp.ui.home.UpdateCheckListener;
import com.talredor.iquitos.mainapp.ui.home.UpdateDialogListener;
import com.talredor.iquitos.mainapp.ui.warm.viewmodels.MonitoredAppNotificationViewModel;

import helpers.AppHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import listeners.CardClickListener;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypesKt;
import org.kodein.di.android.ClosestKt;

public final class WhatsWebMainActivity extends BaseActivity implements KodeinAware, InstallStateUpdatedListener {
    /**
     * Descriptors for the two delegated properties: index 0 is the Kodein container and index 1
     * the view-model factory, which is handed to provideDelegate when the factory delegate is
     * built.
     */
    public static final KProperty[] DELEGATED_PROPERTIES = {new PropertyReference1Impl(WhatsWebMainActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;",
            0),
            new PropertyReference1Impl(WhatsWebMainActivity.class, "viewModelFactory",
            "getViewModelFactory()Lcom/talredor/iquitos/mainapp/ui/warm/viewmodels/MonitoredAppNotificationViewModelFactory;",
            0)};
    public MonitoredAppNotificationViewModel viewModel;
    /**
     * Set in onCreate and read by onResume and onDestroy, so both rely on onCreate having run
     * first.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Null when AdFactory returns no banner for this placement; onResume then hides the ad border.
     */
    public BannerAdView bannerAd;
    public HashMap viewCache;
    public final Lazy kodeinDelegate;
    public final Lazy viewModelFactoryDelegate;
    /**
     * onActivityResult checks this code before the registry codes, so update results are not
     * treated as returns from feature screens.
     */
    public final int UPDATE_REQUEST_CODE;
    /**
     * Native ads keyed by registry package name. They are filled by the coroutine launched in
     * onCreate and read in onActivityResult. A later entry with the same package name replaces an
     * earlier one.
     */
    public HashMap<String, NativeAdItem> adsByPackage;

    public WhatsWebMainActivity() {
        KProperty property = DELEGATED_PROPERTIES[0];
        // closestKodein returns a lazy lookup from the surrounding context, so nothing is resolved
        // until getKodein is first called.
        kodeinDelegate = ClosestKt.closestKodein(this);
        // A lazy instance of the factory type captured by ViewModelFactoryType; it is taken from
        // the container on first access.
        viewModelFactoryDelegate = KodeinAwareKt.Instance(this, TypesKt.TT(new ViewModelFactoryType()), null).provideDelegate(this, DELEGATED_PROPERTIES[1]);
        UPDATE_REQUEST_CODE = 11213;
        adsByPackage = new HashMap<>();
    }

    /**
     * Static wrapper that returns the manager set in onCreate, or null before onCreate has run.
     */
    public static final AppUpdateManager getAppUpdateManager(WhatsWebMainActivity activity) {
        return activity.appUpdateManager;
    }

    /**
     * Asks the package manager for the messaging app's package. A NameNotFoundException leaves
     * installed at 0, and the user gets a toast instead of the feature.
     */
    public static final void openWhatsDeleted(WhatsWebMainActivity activity) {
        PackageManager packageManager = activity.getPackageManager();
        int installed = 0;
        try {
            packageManager.getPackageInfo("com.whatsapp", 0);
            installed = 1;
        } catch (PackageManager.NameNotFoundException ignored) {}
        if (installed == 0) {
            String message = activity.getString(R.string.whatsapp_not_installed);
            AppHelpers.showToast(message);
        } else {
            // On first use the intro runs instead. That path uses startActivity, so no result
            // comes back to onActivityResult. Later launches use the registry request code so that
            // the return can show an ad.
            if (AppSettings.firstWhatsDeletedStart.getValue(AppSettings.properties[8])) {
                activity.startActivity(new Intent(activity, WhatsDeletedIntroActivity.class));
            } else {
                Intent intent = new Intent(activity, WhatsDeletedActivity.class);
                activity.startActivityForResult(intent, AdsRegistry.WHATS_DELETED.requestCode);
            }
        }
    }

    public static final boolean isActivityGone(WhatsWebMainActivity activity) {
        return activity.isGone();
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    /**
     * True while the activity is finishing or after it is destroyed; callers use it to avoid
     * showing ads or dialogs on a closing screen.
     */
    public final boolean isGone() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Update results and feature-screen results share this callback, so the update code is
        // checked first.
        if (requestCode == this.UPDATE_REQUEST_CODE) {
            // The user accepted the update flow.
            if (resultCode == Activity.RESULT_OK) {
                AppHelpers.showToast("Downloading update");
            }
        } else {
            // The first pass only checks whether any registry entry owns this request code. An
            // empty registry, or no match, means nothing happens.
            List<AdsRegistry.AdEntry> entries = AdsRegistry.Companion.getEntries();
            boolean found;
            if (entries.isEmpty()) {
                found = false;
            } else {
                Iterator<AdsRegistry.AdEntry> iterator = entries.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        found = false;
                        break;
                    }

                    AdsRegistry.AdEntry element = iterator.next();
                    if (element.requestCode == requestCode) {
                        found = true;
                        break;
                    }
                }
            }

            if (found) {
                // The second pass fetches the first matching entry. The exception cannot fire here
                // because the first pass already found a match, and if two entries share a code
                // the earlier one wins.
                Iterator<AdsRegistry.AdEntry> iterator = AdsRegistry.Companion.getEntries().iterator();
                AdsRegistry.AdEntry adEntry;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    adEntry = iterator.next();
                } while (adEntry.requestCode != requestCode);
                // Premium users and a closing activity get no ad, and nothing launches for a
                // package whose ad was not prepared.
                if (!AppSettings.Companion.isPremium() && !isGone()) {
                    NativeAdItem nativeAd = this.adsByPackage.get(adEntry.packageName);
                    if (nativeAd != null) {
                        // The ad loads in a coroutine on the main dispatcher, inside this
                        // activity's coroutine scope.
                        BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdLoadCoroutine(nativeAd, null, this, adEntry));
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Wrapping the whole body lets checked exceptions, such as NameNotFoundException from
        // getPackageInfo, leave through sneakyThrow without a throws clause.
        try {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.activity_whatswebmain);
            // Each creation, recreation included, adds one to the stored session count.
            AppSettings.userSessionCount.setValue(AppSettings.properties[7], AppSettings.userSessionCount.getValue(AppSettings.properties[7]) + 1);
            DisclaimerDialog.build(this, true).show();
            ((CardView) this.findCachedViewById(R.id.cvWhatsWeb)).setOnClickListener(new CardClickListener(0, this));
            ((CardView) this.findCachedViewById(R.id.cvWhatsDeleted)).setOnClickListener(new CardClickListener(1, this));
            ((CardView) this.findCachedViewById(R.id.cvStatusSaver)).setOnClickListener(new CardClickListener(2, this));
            ((CardView) this.findCachedViewById(R.id.cvWhatsCleaner)).setOnClickListener(new CardClickListener(3, this));
            ((CardView) this.findCachedViewById(R.id.cvDirectChat)).setOnClickListener(new CardClickListener(4, this));
            ((CardView) this.findCachedViewById(R.id.cvRemoveAds)).setOnClickListener(new CardClickListener(5, this));
            // Header 0 is the drawer's first header. Its version label shows versionName from this
            // app's own package info.
            View header = ((NavigationView) this.findCachedViewById(R.id.navigationView)).getHeaderView(0);
            if (header != null) {
                TextView versionView = (TextView) header.findViewById(R.id.tvVersion);
                if (versionView != null) {
                    String version = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
                    versionView.setText(version);
                }
            }

            NavigationView navigationView = (NavigationView) this.findCachedViewById(R.id.navigationView);
            MenuItem premiumItem = navigationView.getMenu().findItem(R.id.nav_menu_premium);
            // Premium users see neither the premium drawer entry nor the header button; onResume
            // refreshes the entry again.
            premiumItem.setVisible(!AppSettings.Companion.isPremium());
            if (header != null) {
                Button premiumButton = (MaterialButton) header.findViewById(R.id.btnPremium);
                if (premiumButton != null) {
                    premiumButton.setVisibility(AppSettings.Companion.isPremium() ? View.GONE : View.VISIBLE);
                }
            }

            ((NavigationView) this.findCachedViewById(R.id.navigationView)).setNavigationItemSelectedListener(new NavigationItemListener(this));
            ((ImageView) this.findCachedViewById(R.id.navToggle)).setOnClickListener(new NavToggleListener(this));
            // The dialog appears only while the settings still ask for the disclaimer. Acceptance
            // is handled by DisclaimerPositiveListener.
            if (AppSettings.Companion.shouldShowDisclaimer()) {
                DisclaimerPositiveListener positiveListener = new DisclaimerPositiveListener(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String title = getString(R.string.disclaimer_title);
                builder.setTitle(title);
                String message = getString(R.string.disclaimer_description);
                builder.setMessage(message);
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.accept), new FunctionClickListener(positiveListener, 0));
                builder.show();
            }

            // Prepares a native ad for every registry entry that has an ad config.
            @DebugMetadata(c = "com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity$onCreate$1", f = "WhatsWebMainActivity.kt", l = {}, m = "invokeSuspend")
            final class PrepareAdsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public CoroutineScope scope;

                @Override
                public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
                    WhatsWebMainActivity activity = WhatsWebMainActivity.this;
                    completion.getContext();
                    CoroutineScope coroutineScope = value;
                    ResultKt.throwOnFailure(Unit.INSTANCE);
                    // Keeps only entries with an ad config, so the null branch below is not taken
                    // for them.
                    Iterable iterable = AdsRegistry.Companion.getEntries();
                    ArrayList list = new ArrayList<>();
                    for (Object item : iterable) {
                        Object candidate;
                        Object element = candidate = item;
                        if (Boolean.valueOf(((AdsRegistry.AdEntry) candidate).adConfig != null)) {
                            list.add(element);
                        }
                    }
                    for (AdsRegistry.AdEntry entry : (ArrayList<AdsRegistry.AdEntry>) list) {
                        Map map = activity.adsByPackage;
                        String packageName = entry.packageName;
                        AdConfig adConfig = entry.adConfig;
                        NativeAdItem nativeAd;
                        if (adConfig != null) {
                            nativeAd = AdFactory.createNativeAd(activity, adConfig);
                        } else {
                            nativeAd = null;
                        }
                        map.put(packageName, nativeAd);
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    // Same loop as in invoke: filter the entries with a config, then store one
                    // created native ad per package name.
                    Iterable iterable = AdsRegistry.Companion.getEntries();
                    ArrayList list = new ArrayList<>();
                    for (Object item : iterable) {
                        Object candidate;
                        Object element = candidate = item;
                        if (Boolean.valueOf(((AdsRegistry.AdEntry) candidate).adConfig != null)) {
                            list.add(element);
                        }
                    }
                    for (AdsRegistry.AdEntry entry : (ArrayList<AdsRegistry.AdEntry>) list) {
                        WhatsWebMainActivity activity = WhatsWebMainActivity.this;
                        Map map = activity.adsByPackage;
                        String packageName = entry.packageName;
                        AdConfig adConfig = entry.adConfig;
                        NativeAdItem nativeAd;
                        if (adConfig != null) {
                            nativeAd = AdFactory.createNativeAd(activity, adConfig);
                        } else {
                            nativeAd = null;
                        }
                        map.put(packageName, nativeAd);
                    }
                    return Unit.INSTANCE;
                }

                // Arity 2 matches the Function2 shape of a scope plus a continuation.
                public PrepareAdsCoroutine(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    // Each launch builds a fresh instance that carries its own scope and
                    // completion.
                    PrepareAdsCoroutine coroutine = new PrepareAdsCoroutine(completion);
                    coroutine.scope = (CoroutineScope) value;
                    return (Continuation<Unit>) (Continuation) coroutine;
                }
            }
            // The launch returns before the ads exist, so adsByPackage may still be empty when
            // onCreate finishes.
            BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PrepareAdsCoroutine(null));
            AppUpdateManager createdManager = AppUpdateManagerFactory.create(this);
            this.appUpdateManager = createdManager;
            // The listener is registered before the info request so that downloads finishing in
            // this session reach onStateUpdate; onDestroy removes it.
            createdManager.registerListener(this);
            AppUpdateManager updateManager = this.appUpdateManager;
            Task<AppUpdateInfo> infoTask = updateManager.getAppUpdateInfo();
            UpdateCheckListener updateCheckListener = new UpdateCheckListener<>(this);
            // UpdateCheckListener receives the update info on the main thread.
            infoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateCheckListener);
            BannerAdView banner = AdFactory.createBanner(this, AdPlacement.ACTIVITY_WHATS_WEB);
            this.bannerAd = banner;
            if (banner != null) {
                // The load listener is attached here, before onResume first calls loadAd.
                banner.setLoadListener(new BannerLoadListener(this));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean premium = AppSettings.Companion.isPremium();
        int gone = View.GONE;
        if (!premium) {
            // For non-premium users the banner reloads on every resume.
            AdView adView = this.bannerAd;
            if (adView != null) {
                adView.loadAd();
            }

            BannerAdView banner = this.bannerAd;
            // The container is cleared before the banner is added, because a view that still has a
            // parent cannot be added again; this also removes the banner added on the previous
            // resume.
            if (banner != null) {
                ((FrameLayout) this.findCachedViewById(R.id.bannerView)).removeAllViews();
                ((FrameLayout) this.findCachedViewById(R.id.bannerView)).addView(banner);
            } else {
                View border = this.findCachedViewById(R.id.adViewBorder);
                border.setVisibility(View.GONE);
            }
        } else {
            ((FrameLayout) this.findCachedViewById(R.id.bannerView)).removeAllViews();
            // Premium users get an empty container and no border.
            View border = this.findCachedViewById(R.id.adViewBorder);
            border.setVisibility(View.GONE);
        }

        AppUpdateManager updateManager = this.appUpdateManager;
        Task<AppUpdateInfo> infoTask = updateManager.getAppUpdateInfo();
        OnSuccessListener updateInfoListener = new OnSuccessListener() {
            // The install prompt is shown only when the download is complete and the activity is
            // still alive; UpdateDialogListener handles the OK button.
            @Override
            public void onSuccess(Object result) {
                // The update has been downloaded and is ready to install
                if (((AppUpdateInfo) result).installStatus() == InstallStatus.DOWNLOADED && !WhatsWebMainActivity.isActivityGone(WhatsWebMainActivity.this)) {
                    Context context = WhatsWebMainActivity.this;
                    UpdateDialogListener positiveListener = new UpdateDialogListener(WhatsWebMainActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    String title = context.getString(R.string.app_update_alert_dialog_title);
                    builder.setTitle(title);
                    String message = context.getString(R.string.app_update_alert_dialog_subtitle);
                    builder.setMessage(message);
                    builder.setCancelable(true);
                    builder.setPositiveButton(context.getString(R.string.ok), new FunctionClickListener(positiveListener, 0));
                    builder.show();
                }
            }
        };
        // The check runs on every resume, so an update that finished downloading while the screen
        // was in the background is still offered.
        infoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);
        NavigationView navigationView = (NavigationView) this.findCachedViewById(R.id.navigationView);
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            if (menu != null) {
                MenuItem premiumItem = menu.findItem(R.id.nav_menu_premium);
                if (premiumItem != null) {
                    // Refreshed on each resume so the drawer entry disappears once the user
                    // becomes premium.
                    premiumItem.setVisible(!AppSettings.Companion.isPremium());
                }
            }
        }

        View header = ((NavigationView) this.findCachedViewById(R.id.navigationView)).getHeaderView(0);
        if (header != null) {
            Button premiumButton = (MaterialButton) header.findViewById(R.id.btnPremium);
            if (premiumButton != null) {
                premiumButton.setVisibility(View.GONE);
            }
        }

        FrameLayout removeAdsCard = (CardView) this.findCachedViewById(R.id.cvRemoveAds);
        // The remove-ads card is visible only to non-premium users.
        removeAdsCard.setVisibility(!AppSettings.Companion.isPremium() ? View.VISIBLE : gone);
    }

    @Override
    public void onDestroy() {
        // The update manager serves the whole process, so a screen that ends stops listening.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Logs an analytics event and offers a restart once the download completes;
        // RestartSnackbarListener handles the action.
        if (state != null && state.installStatus() == InstallStatus.DOWNLOADED) {
            getAnalytics().logEvent("app_update_downloaded", null);
            // The snackbar stays until its action is used or it is dismissed.
            Snackbar snackbar = Snackbar.make((ScrollView) this.findCachedViewById(R.id.parentLayout), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", new RestartSnackbarListener(this));
            snackbar.show();
        }
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    /**
     * Caches views by id. A lookup that finds nothing stores null, so the next call sees null
     * again and retries findViewById.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public Kodein getKodein() {
        // The lazy delegate resolves the container on the first call and returns the same one
        // afterwards.
        Lazy kodeinDelegate = this.kodeinDelegate;
        KProperty property = DELEGATED_PROPERTIES[0];
        return (Kodein) kodeinDelegate.getValue();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
