package com.talredor.iquitos.mainapp.ui.whatsweb;

import android.app.Activity;
import android.content.Context;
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
import ads.PreferenceHolder;

import analytics.AnalyticsHelpers;

import app.directchat.ScanActivityClickListener;
import app.directchat.ScanUpdateListener;
import app.settings2.AppSettings;
import app.tokens.AdRequestTokens;

import appupdate.UpdateComponent;
import appupdate.UpdateComponentHolder;
import appupdate.UpdateManager;
import appupdate.UpdateModule;

import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.talredor.iquitos.whatswebscan.R;

import databinding.WhatsWebScanBinding;

import di.ComponentBuilder;

import feedback.RatingCallback;

import firebase.CoreApp;
import firebase.FirebaseCallbacks;

import inject.DependencyProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlinutils.KotlinHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceStore;
import prefs.SharedPreferenceStore;

import properties.DelegatedProperty;

import rating.RateDialog;

import refs.SharedRef;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigCallable;
import remoteconfig.RemoteConfigRegistry;
import remoteconfig.RemoteConfigSettings;

import remoteconfigdata.ConfigData;

import remoteconfigktx.RemoteConfigExtensions;

import tasks.PlayExecutors;
import tasks.PlayTask;

import tuples.KeyValuePair;

import updatelisteners.UpdateStateListener;

/**
 * Home screen. It counts launches, offers the rating dialog, wires the cards and drawer, checks
 * for in-app updates, and fetches remote config. It also receives update install states.
 */
public final class WhatsWebScanActivity extends AdBaseActivity implements UpdateStateListener {
    public static final int DEFAULT_FLAGS;

    public UpdateManager appUpdateManager;

    public WhatsWebScanBinding binding;

    /**
     * Only this request code is matched in onActivityResult, and other results go just to super.
     */
    public final int updateRequestCode = 11213;

    public final String primaryKey;
    public final String secondaryKey;

    static {
        DEFAULT_FLAGS = 0;
    }

    public WhatsWebScanActivity() {
        new LinkedHashMap<>();
        this.primaryKey = AdRequestTokens.getAdRequestTokenA(2);
        this.secondaryKey = AdRequestTokens.getAdRequestTokenB(5);
    }

    /**
     * Receives install states from the update manager this activity registers with in onCreate,
     * and reacts only to status 11.
     */
    @Override
    public void onStateUpdate(Object o) {
        InstallState state = (InstallState) o;
        KotlinHelpers.checkNotNullParameter(state, "state");
        // 11: the update has been downloaded
        if (state.installStatus() == 11) {
            AnalyticsHelpers.logEvent(getAnalytics(), "app_update_downloaded", null, "popupSnackbarForCompleteUpdate", null, 10);
            WhatsWebScanBinding whatsWebScanBinding = this.binding;
            if (whatsWebScanBinding == null) {
                KotlinHelpers.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // -2 is Snackbar.LENGTH_INDEFINITE, so the RESTART prompt stays up until the user acts
            // on it or dismisses it.
            Snackbar snackbar = Snackbar.make(whatsWebScanBinding.mainLayout, "An update has just been downloaded.", -2);
            snackbar.setAction("RESTART", new ScanActivityClickListener(this, 4));
            snackbar.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the user accepted the update request
        if (requestCode == updateRequestCode && resultCode == Activity.RESULT_OK) {
            KotlinHelpers.println("Downloading update");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any Throwable, including the checked one getPackageInfo declares, is rethrown unchanged
        // through rethrow.
        try {
            super.onCreate(savedInstanceState);
            ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_whats_web_scan);
            KotlinHelpers.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l\u2026.activity_whats_web_scan)");
            this.binding = (WhatsWebScanBinding) contentBinding;

            // increase the stored launch counter
            final AppSettings appSettings = AppSettings.INSTANCE;
            Objects.requireNonNull(appSettings);
            PreferenceHolder.IntPreference launchCount = AppSettings.launchCount;
            DelegatedProperty<Object>[] properties = AppSettings.$$delegatedProperties;
            // properties[7] is only null-checked, and the count is read and written directly
            // through the preference store.
            DelegatedProperty<Object> launchCountProperty = properties[7];
            Objects.requireNonNull(launchCount);
            KotlinHelpers.checkNotNullParameter(launchCountProperty, "property");
            PreferenceStore store = launchCount.this$0.getPreferences();
            String key = launchCount.key;
            int defaultValue = launchCount.defaultValue;
            // Stored count plus one, using the preference default when nothing is stored. With a
            // default of 0, the first launch writes 1.
            int newLaunchCount = ((SharedPreferenceStore) store).getInt(key, defaultValue) + 1;
            DelegatedProperty<Object> launchCountProperty2 = properties[7];
            Objects.requireNonNull(launchCount);
            KotlinHelpers.checkNotNullParameter(launchCountProperty2, "property");
            // commit() writes synchronously, so the new count is saved before the rating dialog
            // below is built.
            PreferenceStore store2 = launchCount.this$0.getPreferences();
            String key2 = launchCount.key;
            ((SharedPreferenceStore) store2).preferences.edit().putInt(key2, newLaunchCount).commit();

            // Both rating callbacks are given this same SharedRef instance.
            SharedRef rateManager = new SharedRef();
            RateDialog.Builder ratingBuilder = new RateDialog.Builder(this);
            ratingBuilder.icon = getDrawable(R.mipmap.ic_launcher);
            ratingBuilder.session = 0xa;
            ratingBuilder.threshold = 4.0f;
            ratingBuilder.positiveText = getString(R.string.rate_app);
            ratingBuilder.laterText = getString(R.string.rate_later);
            ratingBuilder.neverText = getString(R.string.rate_never);
            ratingBuilder.positiveTextColor = R.color.colorPrimary;
            ratingBuilder.negativeTextColor = R.color.grey_400;
            ratingBuilder.ratingBarColor = R.color.colorPrimary;
            ratingBuilder.ratingBarBackgroundColor = R.color.grey_200;
            // The store link is built from this app's own package name, so it follows any change
            // of application id.
            ratingBuilder.playStoreUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
            ratingBuilder.ratingListener = new RatingCallback(rateManager, this);
            ratingBuilder.feedbackListener = new RatingCallback(this, rateManager);
            // show() is called on every onCreate, and whether the dialog actually appears is left
            // to RateDialog with the session and threshold set above.
            new RateDialog(this, ratingBuilder).show();

            // From API 30 the cleaner card is hidden, though its click listener is still attached
            // below.
            int usageAccessModel = Build.VERSION.SDK_INT;
            if (usageAccessModel >= 30) {
                WhatsWebScanBinding whatsWebScanBinding = binding;
                if (whatsWebScanBinding == null) {
                    KotlinHelpers.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View usageAccessSettingsCard = whatsWebScanBinding.cvWhatsCleaner;
                KotlinHelpers.checkNotNullExpressionValue(usageAccessSettingsCard, "binding.cvWhatsCleaner");
                usageAccessSettingsCard.setVisibility(View.GONE);
            }

            WhatsWebScanBinding scanBinding = this.binding;
            if (scanBinding == null) {
                KotlinHelpers.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            scanBinding.cvDirectChat.setOnClickListener(new ScanActivityClickListener(this, 0));

            WhatsWebScanBinding scanBinding1 = this.binding;
            if (scanBinding1 == null) {
                KotlinHelpers.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            scanBinding1.cvWhatsCleaner.setOnClickListener(new ScanActivityClickListener(this, 1));

            WhatsWebScanBinding scanBinding2 = this.binding;
            if (scanBinding2 == null) {
                KotlinHelpers.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            scanBinding2.cvShareApp.setOnClickListener(new ScanActivityClickListener(this, 2));

            WhatsWebScanBinding scanBinding3 = this.binding;
            if (scanBinding3 == null) {
                KotlinHelpers.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            scanBinding3.cvPremium.setOnClickListener(new ScanActivityClickListener(this, 3));

            WhatsWebScanBinding scanBinding4 = this.binding;
            if (scanBinding4 == null) {
                KotlinHelpers.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The drawer header may have no child, so the version text and premium button are
            // looked up only when one exists, and a missing view is skipped.
            View headerLayout = scanBinding4.navView.g_4.b.getChildAt(0);
            TextView tvVersion = null;
            if (headerLayout != null) {
                tvVersion = (TextView) headerLayout.findViewById(R.id.tvVersion);
            }
            if ((tvVersion != null)) {
                // Looks up this app's own package, so name-not-found does not arise while it runs.
                String versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
                KotlinHelpers.checkNotNullExpressionValue(versionName, "info.versionName");
                tvVersion.setText(versionName);
            }

            WhatsWebScanBinding scanBinding5 = this.binding;
            if (scanBinding5 == null) {
                KotlinHelpers.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The premium menu item and header button follow the full-version flag as it stands at
            // onCreate, and only the premium card is refreshed in onResume.
            scanBinding5.navView.getMenu().findItem(R.id.nav_menu_premium).setVisible(!appSettings.isFullVersionEnabled2());

            MaterialButton btnPremium = null;
            if (headerLayout != null) {
                btnPremium = (MaterialButton) headerLayout.findViewById(R.id.btnPremium);
            }
            if (btnPremium != null) {
                btnPremium.setVisibility(appSettings.isFullVersionEnabled2() ? View.GONE : View.VISIBLE);
            }
            WhatsWebScanBinding scanBinding6 = this.binding;
            if (scanBinding6 == null) {
                KotlinHelpers.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            scanBinding6.navView.setNavigationItemSelectedListener(new ScanUpdateListener(this, 0));

            WhatsWebScanBinding scanBinding7 = this.binding;
            if (scanBinding7 == null) {
                KotlinHelpers.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            DrawerLayout drawerLayout = scanBinding7.drawerLayout;
            MaterialToolbar toolbar = scanBinding7.toolbar;
            ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            WhatsWebScanBinding scanBinding8 = this.binding;
            if (scanBinding8 == null) {
                KotlinHelpers.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // register the toggle as a drawer listener
            DrawerLayout listenerDrawer = scanBinding8.drawerLayout;
            Objects.requireNonNull(listenerDrawer);
            if (listenerDrawer.s == null) {
                listenerDrawer.s = new ArrayList<>();
            }
            listenerDrawer.s.add(actionBarDrawerToggle);

            // sync the toggle with the drawer state (8388611: start gravity)
            DrawerLayout toggleDrawer = actionBarDrawerToggle.b;
            View drawerView = toggleDrawer.d(8388611);
            if ((drawerView != null ? toggleDrawer.m(drawerView) : false)) {
                actionBarDrawerToggle.e(1.0F);
            } else {
                actionBarDrawerToggle.e(0.0F);
            }
            Drawable drawable = actionBarDrawerToggle.c;
            DrawerLayout toggleDrawer2 = actionBarDrawerToggle.b;
            View drawerView2 = toggleDrawer2.d(8388611);
            int newResId = (drawerView2 != null ? toggleDrawer2.m(drawerView2) : false) ? actionBarDrawerToggle.e : actionBarDrawerToggle.d;
            if (!actionBarDrawerToggle.f && !actionBarDrawerToggle.a.a()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                actionBarDrawerToggle.f = true;
            }
            actionBarDrawerToggle.a.c(drawable, newResId);

            Objects.requireNonNull(appSettings);
            PreferenceHolder.BooleanPreference firstCompute = AppSettings.firstCompute;
            // Cleared on the first run, so later launches read false.
            if (firstCompute.getValue(properties[0])) {
                firstCompute.setValue(properties[0], false);
            }

            UpdateComponent updateComponent;
            // The update component is built once per process under the class lock, and later
            // activities reuse it.
            synchronized (UpdateComponentHolder.class) {
                if (UpdateComponentHolder.component == null) {
                    ComponentBuilder componentBuilder = new ComponentBuilder(4);
                    Context applicationContext = getApplicationContext();
                    // The application context is preferred so the shared component does not hold
                    // this activity, with a fallback to this only when it is null.
                    Context context = applicationContext == null ? this : applicationContext;
                    UpdateModule updateModule = new UpdateModule(context);
                    componentBuilder.module = updateModule;
                    UpdateComponentHolder.component = new UpdateComponent(updateModule);
                }
                updateComponent = UpdateComponentHolder.component;
            }
            UpdateManager appUpdateManager = (UpdateManager) ((DependencyProvider) updateComponent.managerProvider).get();
            KotlinHelpers.checkNotNullExpressionValue(appUpdateManager, "create(this)");
            this.appUpdateManager = appUpdateManager;
            appUpdateManager.registerListener(this);

            UpdateManager manager = this.appUpdateManager;
            if (manager == null) {
                KotlinHelpers.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
            // Update info is checked with listener variant 2 here and variant 1 in onResume, and
            // both callbacks run on the main-thread executor.
            PlayTask appUpdateInfoTask = manager.getUpdateInfo();
            ScanUpdateListener updateInfoListener = new ScanUpdateListener(this, 2);
            Objects.requireNonNull(appUpdateInfoTask);
            appUpdateInfoTask.addOnSuccessListener(PlayExecutors.MAIN_THREAD, updateInfoListener);

            RemoteConfig remoteConfig = RemoteConfigExtensions.getRemoteConfig(AnalyticsHelpers.firebase);
            // The only default is a desktop browser user agent, which remote config values can
            // override.
            Map defaults = KotlinHelpers.mapOf(new KeyValuePair<>("user_agent",
                    "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.113 Safari/537.36"));
            HashMap stringDefaults = new HashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
                Object value = entry.getValue();
                // byte[] values are decoded with the platform default charset, and all other
                // values go through toString().
                if (value instanceof byte[]) {
                    String entryKey = (String) entry.getKey();
                    byte[] bytes = (byte[]) value;
                    stringDefaults.put(entryKey, new String(bytes));
                    continue;
                }
                stringDefaults.put((String) entry.getKey(), value.toString());
            }
            // If the defaults cannot become JSON, the error is logged and no defaults are stored,
            // but the fetch below still runs.
            setDefaults: {
                ConfigData configData;
                try {
                    Date fetchTime = ConfigData.DEFAULT_FETCH_TIME;
                    new JSONObject();
                    Date defaultFetchTime = ConfigData.DEFAULT_FETCH_TIME;
                    JSONArray array = new JSONArray();
                    JSONObject object = new JSONObject();
                    JSONObject configs = new JSONObject(stringDefaults);
                    configData = new ConfigData(configs, defaultFetchTime, array, object);
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    Tasks.forResult(null);
                    break setDefaults;
                }
                remoteConfig.defaultsCache.put(configData).onSuccessTask(FirebaseCallbacks.DEFAULTS_CONTINUATION);
            }
            RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
            // 600 s is 10 minutes, the minimum gap between network fetches, and fetches inside
            // that window reuse cached values.
            settingsBuilder.minimumFetchIntervalSeconds = 600L;
            RemoteConfigSettings settings = new RemoteConfigSettings(settingsBuilder, null);
            // Queued on remoteConfig's executor and not awaited before fetchAndActivate is called.
            Tasks.call(remoteConfig.executor, new RemoteConfigCallable(remoteConfig, settings, 0));
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, FirebaseCallbacks.CREATE_FETCH_COMPLETE);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Throws if onCreate ended before appUpdateManager was assigned.
        UpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager == null) {
            KotlinHelpers.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }

        PlayTask appUpdateInfoTask = appUpdateManager.getUpdateInfo();
        ScanUpdateListener updateInfoListener = new ScanUpdateListener(this, 1);
        Objects.requireNonNull(appUpdateInfoTask);
        appUpdateInfoTask.addOnSuccessListener(PlayExecutors.MAIN_THREAD, updateInfoListener);

        WhatsWebScanBinding whatsWebScanBinding = this.binding;
        if (whatsWebScanBinding == null) {
            KotlinHelpers.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Refreshed on every resume, so enabling the full version elsewhere hides the card on
        // return.
        whatsWebScanBinding.cvPremium.setVisibility(AppSettings.INSTANCE.isFullVersionEnabled2() ? View.GONE : View.VISIBLE);

        CoreApp appInstance = CoreApp.getInstance();
        appInstance.checkNotDeleted();
        RemoteConfig firebaseRemoteConfig = ((RemoteConfigRegistry) appInstance.components.get(RemoteConfigRegistry.class)).getDefault();
        KotlinHelpers.checkExpressionValueIsNotNull(firebaseRemoteConfig, "FirebaseRemoteConfig.getInstance()");
        // Each resume triggers another fetch, whose completion goes to RESUME_FETCH_COMPLETE
        // rather than the create callback.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, FirebaseCallbacks.RESUME_FETCH_COMPLETE);

    }


    /**
     * Throws an uninitialized-property error if called before onCreate has stored the binding.
     */
    @Override
    public AdBannerHolder getBannerContainer() {
        WhatsWebScanBinding whatsWebScanBinding = binding;
        if (whatsWebScanBinding == null) {
            KotlinHelpers.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout bannerAdView = whatsWebScanBinding.bannerInclude.bannerAdView;
        KotlinHelpers.checkNotNullExpressionValue(bannerAdView, "binding.bannerInclude.bannerAdView");

        WhatsWebScanBinding whatsWebScanBinding2 = binding;
        if (whatsWebScanBinding2 == null) {
            KotlinHelpers.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        FrameLayout bannerContainer = whatsWebScanBinding2.bannerInclude.bannerContainer;
        KotlinHelpers.checkNotNullExpressionValue(bannerContainer, "binding.bannerInclude.bannerContainer");

        return new AdBannerHolder(bannerAdView, bannerContainer);
    }

    @Override
    public String getBannerAdUnitId() {
        return primaryKey;
    }

    @Override
    public String getInterstitialAdUnitId() {
        return secondaryKey;
    }

    /**
     * Ads are on only while the full version is not enabled, read fresh on each call.
     */
    @Override
    public boolean isAdsEnabled() {
        return !AppSettings.INSTANCE.isFullVersionEnabled2();
    }

    // throws checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(...)", and this
        // method never returns.
        throw (T) thrown;
    }

}
