/*
 * Sets up the application process in two stages. The constructor prepares a Kodein container that
 * is built only on first use; it imports the AndroidX and cleaner modules, holds one AppRepository
 * and adds providers for two view model factories. onCreate then publishes this instance and its
 * resources as statics, installs a fresh PreferenceConfig, initializes ThreeTen time-zone data,
 * applies the saved dark-mode choice and sets ad data processing options. Statics read elsewhere
 * are null until onCreate has run.
 */
package com.talredor.iquitos.mainapp;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.facebook.ads.AdSettings;
import com.talredor.iquitos.cleaner.CleanerInitProvider;

import com.jakewharton.threetenabp.AndroidThreeTen;

import kotlin.Unit;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.settings2.AppSettings;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.LazyKodein;
import org.kodein.di.android.x.AndroidXModuleKt;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.InstanceBinding;
import org.kodein.di.bindings.Provider;

import data.AppRepository;

import com.talredor.iquitos.mainapp.ui.warm.viewmodels.RecoveredMediasViewModelFactory;

import support.AppViewModelFactoryTypeToken;

import prefstore.PreferenceConfig;

import kotlin.jvm.internal.Intrinsics;

public final class App extends Application implements KodeinAware {
    /**
     * Assigned in onCreate, so it stays null until the framework has created the application.
     */
    public static App instance;
    public static Resources resources;
    public static final Companion Companion = new Companion(null);
    /**
     * getKodein returns this container directly, so activities that look up the closest Kodein
     * from their context reach these bindings.
     */
    public final LazyKodein kodein;

    public App() {
        // Imports the AndroidX and cleaner modules and binds the view model factory provider.
        final class KodeinConfiguration extends Lambda<Object> implements Function1<Object, Object> {
            @Override
            public Object invoke(Object o) {
                Kodein.MainBuilder builder = (Kodein.MainBuilder) o;
                App app = App.this;
                // The true flag on the next import lets the cleaner module override bindings that
                // are already declared; this first import does not allow overriding.
                builder.importOnce(AndroidXModuleKt.androidXModule(app), false);
                builder.importOnce(CleanerInitProvider.cleanerSpec, true);
                Kodein.Builder.DirectBinder binder = builder.Bind(null, null);
                // The repository is created here, during the App constructor, and the same
                // instance is returned on every lookup; ProviderModule resolves it.
                binder.from(new InstanceBinding<>(TypesKt.TT(AppRepository.class), new AppRepository(app)));
                // A provider binding runs ProviderModule.INSTANCE on each request, so every lookup
                // gets a new AppViewModelFactory.
                binder.from(new Provider<>(builder.getContextType(), TypesKt.TT(new AppViewModelFactoryTypeToken()), ProviderModule.INSTANCE));
                binder.from(new Provider<>(builder.getContextType(), TypesKt.TT(RecoveredMediasViewModelFactory.class), RecoveredMediasViewModelFactory.Companion));
                // Function1 must return a value, so Unit stands in for no result.
                return Unit.INSTANCE;
            }

            public KodeinConfiguration() {
                super(1);
            }
        }
        KodeinConfiguration configuration = new KodeinConfiguration();
        // The container is built in the constructor, so getKodein() can serve it before onCreate; the
        // configuration captures this App instance.
        kodein = Kodein.Companion.lazy(false, (Function1) configuration);
    }

    @Override
    public Kodein getKodein() {
        return kodein;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        // Bindings are looked up in the global, unscoped context.
        return KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code that runs later in this method can already reach the static instance.
        instance = this;
        Resources resources = getResources();
        App.resources = resources;
        // The result is discarded; the call makes Android create the app's private files directory
        // if it does not exist yet.
        getFilesDir();
        Context applicationContext = getApplicationContext();
        // A new instance with an empty map replaces any earlier one. The lock is held while the
        // static field is published.
        synchronized (PreferenceConfig.class) {
            PreferenceConfig.instance = new PreferenceConfig(applicationContext, new HashMap<>());
        }
        // Must run before any threetenabp date or time zone API is used, because it loads the
        // time-zone data.
        AndroidThreeTen.init(this);
        // Only "dark" and "light" change the night mode. Any other value, including null (areEqual
        // is null-safe), leaves the system default in place.
        String darkMode = AppSettings.INSTANCE.getDarkMode();
        if (Intrinsics.areEqual(darkMode, "dark")) {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES);
        } else if (Intrinsics.areEqual(darkMode, "light")) {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
        }
        // An empty options array tells the Audience Network SDK that no data processing option
        // applies.
        AdSettings.setDataProcessingOptions(new String[0]);
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // With no trigger, each binding is resolved lazily the first time it is retrieved.
        return null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
