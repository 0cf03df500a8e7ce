/*
 * Runs the main screen, which has a navigation drawer and four feature cards. In onCreate, in
 * order, it increments a stored launch counter, builds and shows a rating dialog, and hides the
 * cleaner card on API level R and up. It then wires the cards and drawer, clears the first-start
 * flag, registers for in-app update install states, and sets Remote Config defaults and fetch
 * settings before fetching. onResume checks again for updates, refreshes the premium card and
 * fetches config again. onCreate sets the binding and appUpdateManager, and onResume,
 * onStateUpdate and getBannerContainer all need them. onDestroy removes the update listener.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import ads.AdBannerHolder;
import ads.AdBaseActivity;
import prefmodel.PreferenceModel;

import helpers.AppHelpers;

import app.directchat.ScanActivityClickListener;
import app.directchat.ScanUpdateListener;
import app.settings2.AppSettings;
import app.tokens.AdRequestTokens;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.talredor.iquitos.whatswebscan.R;

import databinding.ActivityWhatsWebScanBinding;

import feedback.RatingCallback;

import firebase.FirebaseCallbacks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefstore.PreferenceStore;
import prefstore.KeyValueStore;

import com.codemybrainsout.ratingdialog.RatingDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;



import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * It implements InstallStateUpdatedListener so onCreate can register this activity itself with the
 * update manager.
 */
public final class WhatsWebScanActivity extends AdBaseActivity implements InstallStateUpdatedListener {
    public static final int defaultFlag;

    /**
     * Created in onCreate through AppUpdateManagerFactory; onResume needs it set and onDestroy
     * unregisters from it.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * Assigned near the start of onCreate, before any listener that reads it is registered.
     */
    public ActivityWhatsWebScanBinding binding;

    /**
     * Compared only in onActivityResult, against the returned request code.
     */
    public final int updateRequestCode = 11213;

    public final String bannerAdUnitId;
    public final String interstitialAdUnitId;

    static {
        defaultFlag = 0;
    }

    public WhatsWebScanActivity() {
        this.bannerAdUnitId = AdRequestTokens.getAdRequestTokenA(2);
        // The ids are fixed per instance and returned unchanged by their getters.
        this.interstitialAdUnitId = AdRequestTokens.getAdRequestTokenB(5);
    }

    /**
     * Receives install states from the update manager this activity registers with in onCreate,
     * and reacts only to a downloaded update.
     */
    @Override
    public void onStateUpdate(InstallState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The binding is assigned in onCreate before this activity registers with the update
        // manager, so it is set when states arrive; any status other than DOWNLOADED is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            AppHelpers.logEvent(getAnalytics(), "app_update_downloaded", null, "popupSnackbarForCompleteUpdate", null, 10);
            ActivityWhatsWebScanBinding whatsWebScanBinding = this.binding;
            if (whatsWebScanBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The RESTART prompt stays up until the user acts on it or dismisses it.
            Snackbar snackbar = Snackbar.make(whatsWebScanBinding.mainLayout, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            // The action uses mode 4 of ScanActivityClickListener, while the cards in onCreate use
            // modes 0 to 3.
            snackbar.setAction("RESTART", new ScanActivityClickListener(this, 4));
            snackbar.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs for every result; only this class's request code together with RESULT_OK is
        // logged, and anything else, including a cancelled result, does nothing more here.
        super.onActivityResult(requestCode, resultCode, data);
        // the user accepted the update request
        if (requestCode == updateRequestCode && resultCode == Activity.RESULT_OK) {
            System.out.println("Downloading update");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The catch rethrows every throwable unchanged; the try exists only so that checked
        // exceptions, such as NameNotFoundException from getPackageInfo below, can leave an
        // onCreate that declares none.
        try {
            super.onCreate(savedInstanceState);
            ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_whats_web_scan);
            Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l\u2026.activity_whats_web_scan)");
            this.binding = (ActivityWhatsWebScanBinding) contentBinding;

            // increase the stored launch counter
            final AppSettings appSettings = AppSettings.INSTANCE;
            Objects.requireNonNull(appSettings);
            // The launch counter is read under launchCount.name with its default, then one is
            // added and the result is written back: with 4 stored it becomes 5, and with nothing
            // stored it becomes defaultValue + 1.
            PreferenceModel.IntPreference launchCount = AppSettings.userSessionCount;
            KProperty<Object>[] properties = AppSettings.properties;
            // properties[7] is only passed to the non-null checks; the read and write go straight
            // to the store by key and never use it.
            KProperty<Object> launchCountProperty = properties[7];
            Objects.requireNonNull(launchCount);
            Intrinsics.checkNotNullParameter(launchCountProperty, "property");
            PreferenceStore store = AppSettings.preferences;
            String key = launchCount.name;
            int defaultValue = launchCount.defaultValue;
            int newLaunchCount = ((KeyValueStore) store).getInt(key, defaultValue) + 1;
            KProperty<Object> launchCountProperty2 = properties[7];
            Objects.requireNonNull(launchCount);
            Intrinsics.checkNotNullParameter(launchCountProperty2, "property");
            PreferenceStore store2 = AppSettings.preferences;
            // commit writes synchronously on the main thread, unlike apply, and returns once the
            // value is stored.
            String key2 = launchCount.name;
            ((KeyValueStore) store2).preference.edit().putInt(key2, newLaunchCount).commit();

            // Both rating callbacks are given this same rating ref.
            Ref.ObjectRef<Float> selectedRating = new Ref.ObjectRef<>();
            RatingDialog.Builder ratingBuilder = new RatingDialog.Builder(this);
            ratingBuilder.icon(getDrawable(R.mipmap.ic_launcher));
            // 0xa is decimal 10; the session count and the 4.0f threshold are interpreted by
            // RatingDialog, not by this class.
            ratingBuilder.session(0xa);
            ratingBuilder.threshold(4.0f);
            // The dialog has no separate "rate now" button: "later" and "never" are its two buttons.
            ratingBuilder.positiveButtonText(getString(R.string.rate_later));
            ratingBuilder.negativeButtonText(getString(R.string.rate_never));
            ratingBuilder.positiveButtonTextColor(R.color.colorPrimary);
            ratingBuilder.negativeButtonTextColor(R.color.grey_400);
            ratingBuilder.ratingBarColor(R.color.colorPrimary);
            ratingBuilder.ratingBarBackgroundColor(R.color.grey_200);
            // The store URL is built from the running package name, so it follows the installed
            // package without edits here.
            ratingBuilder.playstoreUrl("http://play.google.com/store/apps/details?id=" + getPackageName());
            // The two hooks build RatingCallback from the same two arguments in opposite order, so
            // overload resolution picks a different constructor for each; keep that order when
            // editing.
            ratingBuilder.onRatingChanged(new RatingCallback(selectedRating, this));
            ratingBuilder.onRatingBarFormSumbit(new RatingCallback(this, selectedRating));
            // show() is called on every onCreate, and whether the dialog actually appears is left
            // to RatingDialog with the session and threshold set above.
            ratingBuilder.build().show();

            int sdkVersion = Build.VERSION.SDK_INT;
            // From API level R on, GONE hides the cleaner card and removes it from layout; its
            // click listener is still attached below but cannot be reached.
            if (sdkVersion >= Build.VERSION_CODES.R) {
                ActivityWhatsWebScanBinding whatsWebScanBinding = binding;
                if (whatsWebScanBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View cleanerCard = whatsWebScanBinding.cvWhatsCleaner;
                Intrinsics.checkNotNullExpressionValue(cleanerCard, "binding.cvWhatsCleaner");
                cleanerCard.setVisibility(View.GONE);
            }

            ActivityWhatsWebScanBinding scanBinding = this.binding;
            if (scanBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Modes 0 to 3 go to the direct chat, cleaner, share and premium cards, in that order.
            scanBinding.cvDirectChat.setOnClickListener(new ScanActivityClickListener(this, 0));

            ActivityWhatsWebScanBinding scanBinding1 = this.binding;
            if (scanBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            scanBinding1.cvWhatsCleaner.setOnClickListener(new ScanActivityClickListener(this, 1));

            ActivityWhatsWebScanBinding scanBinding2 = this.binding;
            if (scanBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            scanBinding2.cvShareApp.setOnClickListener(new ScanActivityClickListener(this, 2));

            ActivityWhatsWebScanBinding scanBinding3 = this.binding;
            if (scanBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            scanBinding3.cvPremium.setOnClickListener(new ScanActivityClickListener(this, 3));

            ActivityWhatsWebScanBinding scanBinding4 = this.binding;
            if (scanBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // getHeaderView(0) returns null when the navigation view has no header, so both header
            // lookups below are guarded and are just skipped in that case.
            View headerLayout = scanBinding4.navView.getHeaderView(0);
            TextView tvVersion = null;
            if (headerLayout != null) {
                tvVersion = (TextView) headerLayout.findViewById(R.id.tvVersion);
            }
            if ((tvVersion != null)) {
                // The header shows the installed package's versionName.
                String versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
                Intrinsics.checkNotNullExpressionValue(versionName, "info.versionName");
                tvVersion.setText(versionName);
            }

            ActivityWhatsWebScanBinding scanBinding5 = this.binding;
            if (scanBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The drawer's premium item and header button reflect the full-version flag only as of
            // onCreate, while cvPremium alone is refreshed in onResume.
            scanBinding5.navView.getMenu().findItem(R.id.nav_menu_premium).setVisible(!appSettings.isFullVersionEnabled());

            MaterialButton btnPremium = null;
            if (headerLayout != null) {
                btnPremium = (MaterialButton) headerLayout.findViewById(R.id.btnPremium);
            }
            if (btnPremium != null) {
                btnPremium.setVisibility(appSettings.isFullVersionEnabled() ? View.GONE : View.VISIBLE);
            }
            ActivityWhatsWebScanBinding scanBinding6 = this.binding;
            if (scanBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Drawer selections use mode 0; modes 1 and 2 handle update info in onResume and later
            // in this method.
            scanBinding6.navView.setNavigationItemSelectedListener(new ScanUpdateListener(this, 0));

            ActivityWhatsWebScanBinding scanBinding7 = this.binding;
            if (scanBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            DrawerLayout drawerLayout = scanBinding7.drawerLayout;
            MaterialToolbar toolbar = scanBinding7.toolbar;
            // This activity never calls setSupportActionBar, unlike the other screens; the toggle
            // is given the toolbar directly and drives its navigation icon and the drawer.
            ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            ActivityWhatsWebScanBinding scanBinding8 = this.binding;
            if (scanBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // register the toggle as a drawer listener
            DrawerLayout listenerDrawer = scanBinding8.drawerLayout;
            Objects.requireNonNull(listenerDrawer);
            listenerDrawer.addDrawerListener(actionBarDrawerToggle);

            // sync the toggle with the drawer state
            actionBarDrawerToggle.syncState();

            Objects.requireNonNull(appSettings);
            PreferenceModel.BooleanPreference firstStart = AppSettings.firstStart;
            // firstStart is true only until this first onCreate clears it, so code that needs to
            // know about a first launch must read it before this point.
            if (firstStart.getValue(properties[0])) {
                firstStart.setValue(properties[0], false);
            }

            // The factory builds its update component once per process, for the application
            // context rather than this activity, and later activities reuse it.
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
            Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(this)");
            this.appUpdateManager = appUpdateManager;
            // Registering sends install state changes to onStateUpdate.
            appUpdateManager.registerListener(this);

            AppUpdateManager manager = this.appUpdateManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
            // onCreate asks for update info with mode 2 and onResume with mode 1; since onResume
            // follows onCreate on a fresh start, the info is requested twice, and each listener
            // runs on the main thread.
            Task appUpdateInfoTask = manager.getAppUpdateInfo();
            ScanUpdateListener updateInfoListener = new ScanUpdateListener(this, 2);
            Objects.requireNonNull(appUpdateInfoTask);
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);

            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            // The user_agent default applies until a fetched remote value is activated.
            Map defaults = MapsKt.mapOf(new Pair<>("user_agent",
                    "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.113 Safari/537.36"));
            HashMap stringDefaults = new HashMap<>();
            // Defaults are stored as strings: byte[] values are decoded with the platform default
            // charset and anything else goes through toString, so the single user_agent String
            // entry passes through unchanged.
            for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof byte[]) {
                    String entryKey = (String) entry.getKey();
                    byte[] bytes = (byte[]) value;
                    stringDefaults.put(entryKey, new String(bytes));
                    continue;
                }
                stringDefaults.put((String) entry.getKey(), value.toString());
            }
            // The tasks returned by setDefaultsAsync and setConfigSettingsAsync are not awaited
            // here.
            remoteConfig.setDefaultsAsync(stringDefaults);
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            // With a 600 second minimum, any fetchAndActivate within 10 minutes of the last
            // successful fetch uses cached values instead of the server, and this also covers the
            // repeated fetch in onResume.
            settingsBuilder.setMinimumFetchIntervalInSeconds(600L);
            FirebaseRemoteConfigSettings settings = settingsBuilder.build();
            remoteConfig.setConfigSettingsAsync(settings);
            // The completion listener is scoped to this activity, so it is removed when the
            // activity stops.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, FirebaseCallbacks.CREATE_FETCH_COMPLETE);
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing throw in front of it only tells the compiler
            // that this path ends.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onResume() {
        // appUpdateManager is assigned in onCreate, which always runs before onResume, so null
        // here means onCreate failed and it throws UninitializedPropertyAccessException.
        super.onResume();
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }

        Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        ScanUpdateListener updateInfoListener = new ScanUpdateListener(this, 1);
        Objects.requireNonNull(appUpdateInfoTask);
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);

        ActivityWhatsWebScanBinding whatsWebScanBinding = this.binding;
        if (whatsWebScanBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The premium card is re-evaluated on each resume, so a change to the full-version flag
        // made while away shows up on return.
        whatsWebScanBinding.cvPremium.setVisibility(AppSettings.INSTANCE.isFullVersionEnabled() ? View.GONE : View.VISIBLE);

        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseRemoteConfig, "FirebaseRemoteConfig.getInstance()");
        // This fetch reports to RESUME_FETCH_COMPLETE rather than the onCreate callback.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, FirebaseCallbacks.RESUME_FETCH_COMPLETE);

    }

    @Override
    public void onDestroy() {
        // The update manager serves the whole process, so a screen that ends stops listening.
        if (appUpdateManager != null) {
            // The null check above covers an onCreate that threw before the manager was assigned.
            appUpdateManager.unregisterListener(this);
        }
        super.onDestroy();
    }


    @Override
    public AdBannerHolder getBannerContainer() {
        // Pairs the outer banner view with its inner FrameLayout container from the included
        // banner layout; both reads need onCreate to have set the binding.
        ActivityWhatsWebScanBinding whatsWebScanBinding = binding;
        if (whatsWebScanBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout bannerAdView = whatsWebScanBinding.bannerInclude.bannerAdView;
        Intrinsics.checkNotNullExpressionValue(bannerAdView, "binding.bannerInclude.bannerAdView");

        ActivityWhatsWebScanBinding whatsWebScanBinding2 = binding;
        if (whatsWebScanBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        FrameLayout bannerContainer = whatsWebScanBinding2.bannerInclude.bannerContainer;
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
        // Recomputed on every call from the full-version flag.
        return !AppSettings.INSTANCE.isFullVersionEnabled();
    }

    // throws checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original Throwable, checked or not, is thrown as it is, without wrapping.
        throw (T) thrown;
    }

}
