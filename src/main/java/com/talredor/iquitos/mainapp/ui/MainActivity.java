/*
 * Hosts the main screen: a drawer, a toolbar and a fragment slot that shows either the WhatsApp
 * home page or a page for another monitored app, picked from a start-fragment extra or a stored
 * package name. onCreate wires the drawer, premium controls, session counter, interstitial ad and
 * Play in-app update manager. onResume re-checks for a downloaded update and refreshes premium
 * visibility, and onDestroy releases the ad and the update listener. Page switches in this class
 * all go through showFragment, which also shows the interstitial, and views are cached per id for
 * every method.
 */
package com.talredor.iquitos.mainapp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity;
import com.talredor.iquitos.mainapp.ui.help.HelpActivity;
import com.talredor.iquitos.mainapp.ui.intro.AppIntroActivity;
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity;
import com.talredor.iquitos.whatswebscan.R;

import helpers.AppHelpers;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypesKt;
import org.kodein.di.android.ClosestKt;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.talredor.iquitos.common.AppInterstitialAd;
import com.talredor.iquitos.common.BaseActivity;
import prefmodel.PreferenceModel.StringPreference;
import suite.apps.common.data.db.local.entities.MonitoredApp;
import suite.apps.common.main.ui.AppUpdateInfoListener;
import suite.apps.common.main.ui.HomeFragment;
import suite.apps.common.main.ui.MainAdListener;
import suite.apps.common.main.ui.MainStartupTask;
import suite.apps.common.main.ui.NavigationItemListener;
import suite.apps.common.main.ui.PremiumButtonListener;
import suite.apps.common.main.ui.RestartClickListener;
import suite.apps.common.main.ui.UpdateDialogListener;
import com.talredor.iquitos.mainapp.ui.ads.AdPlacement;
import com.talredor.iquitos.mainapp.ui.ads.AdProvider;
import suite.apps.common.main.ui.dialogs.AppSelectorDialog;
import app.dialog.FunctionClickListener;
import com.talredor.iquitos.mainapp.ui.statussaver.fragments.StatusSaverFragment;
import suite.apps.common.main.ui.warm.picker.AppPickerDialog;
import suite.apps.common.main.ui.warm.selector.AppSelectorItem;
import suite.apps.common.main.ui.warm.selector.MonitoredAppFragment;
import com.talredor.iquitos.mainapp.ui.warm.viewmodels.MonitoredAppNotificationViewModel;
import app.settings2.AppSettings;
import suite.apps.common.main.util.feedback.FeedbackUtils;

/**
 * Serves as the Kodein injection context, the listener for Play install states, and the callback
 * target of the app selector, app picker and status saver components.
 */
public final class MainActivity extends BaseActivity implements KodeinAware, InstallStateUpdatedListener, AppSelectorDialog.Listener, AppPickerDialog.Listener, StatusSaverFragment.Listener {
    /**
     * Property references used as keys for the delegated properties: index 1 is handed to
     * provideDelegate for viewModelFactory, and index 0 names the kodein property.
     */
    public static final KProperty[] delegatedProperties = {
            new PropertyReference1Impl(MainActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0),
            new PropertyReference1Impl(MainActivity.class, "viewModelFactory",
                    "getViewModelFactory()Lcom/talredor/iquitos/mainapp/ui/warm/viewmodels/MonitoredAppNotificationViewModelFactory;",
                    0)};

    /**
     * Per-id view cache, created lazily by findCachedViewById and keyed by Integer ids.
     */
    public HashMap viewCache;
    /**
     * Current interstitial, replaced by onCreate and reloadInterstitialAd; it stays null when
     * AdProvider returns no ad, and showFragment and onDestroy check for that.
     */
    public AppInterstitialAd interstitialAd;
    /**
     * Assigned in onCreate; getAppUpdateManager and onResume throw an uninitialized-property error
     * if they read it before then.
     */
    public AppUpdateManager appUpdateManager;
    public MonitoredAppNotificationViewModel monitoredAppNotificationViewModel;
    /**
     * Resolved on the first getValue from the closest Kodein container, which getKodein exposes.
     */
    public final Lazy kodein = ClosestKt.closestKodein(this);

    /**
     * Lazy factory binding looked up in this activity's Kodein under the generic type captured by
     * MonitoredAppNotificationViewModelType.
     */
    public final Lazy viewModelFactory = KodeinAwareKt.Instance(this, TypesKt.TT(new MonitoredAppNotificationViewModelType()), null).provideDelegate(this, delegatedProperties[1]);

    /**
     * Matched in onActivityResult; results carrying any other request code are ignored there.
     */
    public final int updateRequestCode = 11213;

    /**
     * Only reads the first property reference and null-checks this; no state is set here.
     */
    public MainActivity() {
        KProperty property = delegatedProperties[0];
        Intrinsics.checkNotNullParameter(this, "thisRef");
    }

    /**
     * Static accessor for other classes; it throws rather than returning null when onCreate has
     * not yet assigned the manager.
     */
    public static final AppUpdateManager getAppUpdateManager(MainActivity mainActivity) {
        AppUpdateManager manager = mainActivity.appUpdateManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
        return manager;
    }

    /**
     * Builds a fresh interstitial for the main placement and attaches MainAdListener, replacing
     * the field even when the new ad is null. A null activity reaches throw null, which raises a
     * NullPointerException.
     */
    public static final void reloadInterstitialAd(MainActivity mainActivity) {
        if (mainActivity != null) {
            AppInterstitialAd ad = AdProvider.createInterstitialAd(mainActivity, AdPlacement.ACTIVITY_MAIN);
            if (ad != null) {
                ad.adListener = new MainAdListener(mainActivity);
            }
            mainActivity.interstitialAd = ad;
            return;
        }
        throw null;
    }

    @Override
    public void onAppSelectorItemChanged(AppSelectorItem appSelectorItem, int position, boolean selected) {
        // Maps a toggled selector row to a MonitoredApp: selected starts monitoring it, while
        // deselected stops monitoring by package name alone. Both paths throw if
        // monitoredAppNotificationViewModel was never assigned.
        Intrinsics.checkNotNullParameter(appSelectorItem, "appSelectorItem");
        MonitoredApp app = new MonitoredApp(appSelectorItem.packageName, appSelectorItem.appName);
        if (selected) {
            MonitoredAppNotificationViewModel viewModel = this.monitoredAppNotificationViewModel;
            if (viewModel != null) {
                viewModel.monitorApp(app);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("monitoredAppNotificationViewModel");
                throw null;
            }
        } else {
            MonitoredAppNotificationViewModel viewModel = this.monitoredAppNotificationViewModel;
            if (viewModel != null) {
                viewModel.stopMonitoringApp(app.packageName);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("monitoredAppNotificationViewModel");
                throw null;
            }
        }
    }

    @Override
    public void onStateUpdate(InstallState installState) {
        // Only a downloaded update acts. Null and every other status are ignored.
        if (installState != null && installState.installStatus() == InstallStatus.DOWNLOADED) {
            // Logged once for each DOWNLOADED state received, with no parameters.
            getAnalytics().logEvent("app_update_downloaded", null);
            // The bar stays until the user taps RESTART or it is replaced.
            Snackbar snackbar = Snackbar.make((ConstraintLayout) findCachedViewById(R.id.parentLayout), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", new RestartClickListener(this));
            snackbar.show();
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // The toolbar may be missing from the layout, and then the title is silently dropped.
        MaterialToolbar materialToolbar = (MaterialToolbar) findCachedViewById(R.id.toolbar);
        if (materialToolbar != null) {
            materialToolbar.setTitle(title);
        }
    }

    @Override
    public Kodein getKodein() {
        // The first call resolves the closest Kodein lazily; later calls return that same
        // instance.
        return (Kodein) this.kodein.getValue();
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // Returning null attaches no trigger to this context.
        return null;
    }

    /**
     * Puts the given fragment into fragment_placeholder under tag, replacing whatever was there,
     * then shows the interstitial if one exists, so every page switch can display an ad. commit()
     * schedules the change rather than running it at once.
     */
    public final void showFragment(Fragment fragment, String tag) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
        transaction.replace(R.id.fragment_placeholder, fragment, tag);
        transaction.commit();
        AppInterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            ad.showAd();
        }
    }

    @Override
    public boolean onMonitoredAppSelected(MonitoredApp app) {
        // Persists the chosen package, then opens its page: com.whatsapp gets HomeFragment and any
        // other package gets MonitoredAppFragment, the same split onCreate applies to the stored
        // value on a fresh start. Returns true on every path that does not throw.
        Intrinsics.checkNotNullParameter(app, "app");
        AppSettings appSettings = AppSettings.INSTANCE;
        String packageName = app.packageName;
        if (appSettings != null) {
            Intrinsics.checkNotNullParameter(packageName, "<set-?>");
            // selectedAppPackage is property index 6, the same index onCreate reads back with
            // getValue.
            StringPreference preference = AppSettings.selectedAppPackage;
            KProperty property = AppSettings.properties[6];
            if (preference == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(property, "property");
            Intrinsics.checkNotNullParameter(packageName, "value");
            if (AppSettings.INSTANCE == null) {
                throw null;
            }
            prefstore.PreferenceStore preferences = AppSettings.preferences;
            String key = preference.name;
            ((prefstore.KeyValueStore) preferences).preference.edit().putString(key, packageName).commit();
            if (Intrinsics.areEqual(app.packageName, "com.whatsapp")) {
                HomeFragment homeFragment = new HomeFragment();
                if (HomeFragment.Companion != null) {
                    showFragment(homeFragment, HomeFragment.TAG);
                } else {
                    throw null;
                }
            } else {
                MonitoredAppFragment monitoredAppFragment = new MonitoredAppFragment();
                showFragment(monitoredAppFragment, MonitoredAppFragment.TAG);
            }
            return true;
        }
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the update flow's request code is handled; super has already received every result.
        if (requestCode != this.updateRequestCode) {
            return;
        }
        // Cancelled or failed update flows show nothing.
        if (resultCode == Activity.RESULT_OK) {
            AppHelpers.showToast("Downloading update");
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, so Back does not leave the screen while it is
        // showing.
        if (((DrawerLayout) findCachedViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) findCachedViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The whole body is wrapped so that checked exceptions, such as a failed package lookup
        // for the version name, are rethrown unchanged through sneakyThrow without a throws
        // clause.
        try {
            super.onCreate(bundle);
            setContentView(R.layout.activity_main);
            // On first launch the intro is started and finish() is requested; finish() returns
            // normally, so the setup below still runs in this call.
            if (AppSettings.INSTANCE.isFirstLaunch()) {
                startActivity(new Intent(this, AppIntroActivity.class));
                finish();
            }
            // Must follow setContentView, because findCachedViewById looks views up in the
            // inflated layout.
            setSupportActionBar((MaterialToolbar) findCachedViewById(R.id.toolbar));
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            // It becomes View.GONE for premium users.
            int visibility = View.VISIBLE;
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
            // Launches MainStartupTask as a coroutine in this activity's scope; launch returns
            // without waiting for the task to finish.
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStartupTask(this, null));
            // Header index 0 is the drawer header; a missing header or child view skips that step
            // instead of failing.
            View headerView = ((NavigationView) findCachedViewById(R.id.navigationView)).getHeaderView(0);
            if (!(headerView == null || ((TextView) headerView.findViewById(R.id.tvVersion)) == null)) {
                Intrinsics.checkNotNullParameter(this, "context");
                // Reads this app's own installed versionName for the header label.
                String versionName = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
                Intrinsics.checkNotNullExpressionValue(versionName, "info.versionName");
                ((TextView) headerView.findViewById(R.id.tvVersion)).setText(versionName);
            }
            if (!(headerView == null || ((MaterialButton) headerView.findViewById(R.id.btnPremium)) == null)) {
                ((MaterialButton) headerView.findViewById(R.id.btnPremium)).setOnClickListener(new PremiumButtonListener(this));
            }
            NavigationView navigationView = (NavigationView) findCachedViewById(R.id.navigationView);
            Intrinsics.checkNotNullExpressionValue(navigationView, "navigationView");
            MenuItem premiumItem = navigationView.getMenu().findItem(R.id.nav_premium);
            Intrinsics.checkNotNullExpressionValue(premiumItem, "navigationView.menu.findItem(R.id.nav_premium)");
            // Premium users see neither the drawer premium entry nor the header button; both read
            // isPremium, and onResume repeats the same checks.
            premiumItem.setVisible(!AppSettings.INSTANCE.isPremium());
            if (!(headerView == null || ((MaterialButton) headerView.findViewById(R.id.btnPremium)) == null)) {
                MaterialButton premiumButton = (MaterialButton) headerView.findViewById(R.id.btnPremium);
                Intrinsics.checkNotNullExpressionValue(premiumButton, "it.btnPremium");
                if (AppSettings.INSTANCE.isPremium()) {
                    visibility = View.GONE;
                }
                premiumButton.setVisibility(visibility);
            }
            ((NavigationView) findCachedViewById(R.id.navigationView)).setNavigationItemSelectedListener(new NavigationItemListener(this));
            // The toggle links the toolbar's navigation icon to the drawer, and syncState matches
            // the icon to the drawer's current open or closed state.
            androidx.appcompat.app.ActionBarDrawerToggle drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, (DrawerLayout) findCachedViewById(R.id.drawer_layout), (MaterialToolbar) findCachedViewById(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            ((DrawerLayout) findCachedViewById(R.id.drawer_layout)).addDrawerListener(drawerToggle);
            drawerToggle.syncState();
            // Adds one to the stored session count on every onCreate, recreations included,
            // because bundle is not checked here; for example, 3 becomes 4.
            AppSettings.userSessionCount.setValue(AppSettings.properties[7], AppSettings.userSessionCount.getValue(AppSettings.properties[7]) + 1);
            // Same ad setup as reloadInterstitialAd, done inline; a null ad leaves interstitialAd
            // null, so showFragment below shows no ad.
            AppInterstitialAd ad = AdProvider.createInterstitialAd(this, AdPlacement.ACTIVITY_MAIN);
            if (ad != null) {
                ad.adListener = new MainAdListener(this);
            }
            this.interstitialAd = ad;
            // Only a fresh start picks a page; on recreation the FragmentManager restores the
            // fragment already placed in fragment_placeholder.
            if (bundle == null) {
                // Extras 1, 2, 4, 8, 16 and 32 all open HomeFragment. A missing extra defaults to
                // 64, which, like any other value, falls through to the stored package; for
                // example, with no extra and com.whatsapp stored, HomeFragment still opens.
                int intExtra = getIntent().getIntExtra("EXTRA_START_FRAGMENT", 64);
                if (intExtra == 1 || intExtra == 2 || intExtra == 4 || intExtra == 8 || intExtra == 16 || intExtra == 32) {
                    HomeFragment homeFragment = new HomeFragment();
                    if (HomeFragment.Companion != null) {
                        showFragment(homeFragment, HomeFragment.TAG);
                    } else {
                        throw null;
                    }
                } else {
                    String selectedApp = AppSettings.selectedAppPackage.getValue(AppSettings.properties[6]);
                    // HomeFragment appears only when the stored package has the matching hash and
                    // equals com.whatsapp; any other stored value opens MonitoredAppFragment, the
                    // same split as onMonitoredAppSelected.
                    if (selectedApp.hashCode() != -1547699361 || !selectedApp.equals("com.whatsapp")) {
                        MonitoredAppFragment monitoredAppFragment = new MonitoredAppFragment();
                        showFragment(monitoredAppFragment, MonitoredAppFragment.TAG);
                    } else {
                        HomeFragment homeFragment = new HomeFragment();
                        if (HomeFragment.Companion != null) {
                            showFragment(homeFragment, HomeFragment.TAG);
                        } else {
                            throw null;
                        }
                    }
                }
            }
            // Kept in a field so onResume, onDestroy and getAppUpdateManager reach the same
            // instance.
            AppUpdateManager createdManager = AppUpdateManagerFactory.create(this);
            Intrinsics.checkNotNullExpressionValue(createdManager, "AppUpdateManagerFactory.create(this)");
            this.appUpdateManager = createdManager;
            // This activity is passed in; its onStateUpdate receives the install states.
            createdManager.registerListener(this);
            AppUpdateManager manager = this.appUpdateManager;
            if (manager != null) {
                // Update info arrives asynchronously, and AppUpdateInfoListener receives it on the
                // main thread.
                Task<AppUpdateInfo> updateInfoTask = manager.getAppUpdateInfo();
                AppUpdateInfoListener updateInfoListener = new AppUpdateInfoListener(this);
                updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);
                // Rebuilds the options menu so onCreateOptionsMenu re-reads the premium state.
                invalidateOptionsMenu();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy, and only if one was created.
        AppInterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            ad.destroy();
        }
        // The update manager serves the whole process, so a screen that ends stops listening.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // A null item yields a null id that matches no branch, so nothing opens; true is returned
        // for every item, known or not, which marks it as handled.
        Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        // Settings, premium and help only open their screens; share and feedback first log an
        // analytics event.
        if (itemId == null || itemId.intValue() != R.id.main_menu_settings) {
            if (itemId == null || itemId.intValue() != R.id.main_menu_premium) {
                if (itemId == null || itemId.intValue() != R.id.main_menu_help) {
                    if (itemId == null || itemId.intValue() != R.id.main_menu_share) {
                        if (itemId != null && itemId.intValue() == R.id.main_menu_feedback) {
                            getAnalytics().logEvent("main_menu_feedback_click", null);
                            FeedbackUtils.sendFeedback(this, "");
                        }
                    } else {
                        getAnalytics().logEvent("main_menu_share_click", null);
                        Intrinsics.checkNotNullParameter(this, "context");
                        // Shares plain text built from share_content, with the app name as the
                        // first format argument and this package's Play Store page as the second.
                        Intent intent = new Intent("android.intent.action.SEND");
                        Object[] formatArgs = new Object[2];
                        Intrinsics.checkNotNullParameter(this, "context");
                        String string = getString(R.string.app_name);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_name)");
                        formatArgs[0] = string;
                        formatArgs[1] = "http://play.google.com/store/apps/details?id=" + getPackageName();
                        intent.putExtra("android.intent.extra.TEXT", getString(R.string.share_content, formatArgs));
                        intent.setType("text/plain");
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(this, HelpActivity.class));
                }
            } else {
                startActivity(new Intent(this, PurchasePremiumActivity.class));
            }
        } else {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The premium item is hidden for premium users while settings and help are forced visible;
        // each lookup tolerates a null menu or a missing item.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem premiumItem = menu != null ? menu.findItem(R.id.main_menu_premium) : null;
        if (premiumItem != null) {
            premiumItem.setVisible(!AppSettings.INSTANCE.isPremium());
        }
        MenuItem settingsItem = menu != null ? menu.findItem(R.id.main_menu_settings) : null;
        if (settingsItem != null) {
            settingsItem.setVisible(true);
        }
        MenuItem helpItem = menu != null ? menu.findItem(R.id.main_menu_help) : null;
        if (helpItem != null) {
            helpItem.setVisible(true);
        }
        // Returning true lets the menu be displayed.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-queries update info, so an update downloaded while the app was in the
        // background still prompts a restart.
        AppUpdateManager manager = this.appUpdateManager;
        if (manager != null) {
            Task<AppUpdateInfo> updateInfoTask = manager.getAppUpdateInfo();
            // Offers a restart dialog once a downloaded update is waiting to be installed
            OnSuccessListener<AppUpdateInfo> updateInfoListener = new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo info) {
                    // Only a downloaded update, and never on a finishing activity; showing a
                    // dialog on a closing window would leak it.
                    if (info.installStatus() == InstallStatus.DOWNLOADED && !MainActivity.this.isFinishing()) {
                        Context context = MainActivity.this;
                        UpdateDialogListener positiveListener = new UpdateDialogListener(MainActivity.this);
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(positiveListener, "positiveListener");
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        String title = context.getString(R.string.app_update_alert_dialog_title);
                        builder.setTitle(title);
                        String message = context.getString(R.string.app_update_alert_dialog_subtitle);
                        builder.setMessage(message);
                        // The dialog can be dismissed; only OK runs UpdateDialogListener through
                        // FunctionClickListener.
                        builder.setCancelable(true);
                        builder.setPositiveButton(context.getString(R.string.ok), new FunctionClickListener(positiveListener, 0));
                        Intrinsics.checkNotNullExpressionValue(builder, "AlertDialog.Builder(cont\u2026log, which)\n            }");
                        builder.show();
                    }
                }
            };
            // The callback is posted to the main thread, where the dialog can be built and shown.
            updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);
            invalidateOptionsMenu();
            // The premium entry and header button are refreshed here as in onCreate, so a premium
            // state that changed while the activity was paused shows on return.
            NavigationView navigationView = (NavigationView) findCachedViewById(R.id.navigationView);
            int visibility = View.VISIBLE;
            if (!(navigationView == null || navigationView.getMenu() == null)) {
                Menu menu = navigationView.getMenu();
                MenuItem premiumItem = menu != null ? menu.findItem(R.id.nav_premium) : null;
                if (premiumItem != null) {
                    premiumItem.setVisible(!AppSettings.INSTANCE.isPremium());
                }
            }
            View headerView = ((NavigationView) findCachedViewById(R.id.navigationView)).getHeaderView(0);
            if (!(headerView == null || ((MaterialButton) headerView.findViewById(R.id.btnPremium)) == null)) {
                MaterialButton premiumButton = (MaterialButton) headerView.findViewById(R.id.btnPremium);
                Intrinsics.checkNotNullExpressionValue(premiumButton, "it.btnPremium");
                if (AppSettings.INSTANCE.isPremium()) {
                    visibility = View.GONE;
                }
                premiumButton.setVisibility(visibility);
                return;
            }
            return;
        }
        // Reached only when onCreate never assigned appUpdateManager; it throws instead of
        // skipping the refresh.
        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
        throw null;
    }

    /**
     * Looks each view up and caches it by id. A view that findViewById does not find is stored as
     * null, and because get then returns null, the next call searches again; for example, an id
     * absent from the layout is looked up on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
