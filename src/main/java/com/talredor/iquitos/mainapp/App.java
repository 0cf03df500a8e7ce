package com.talredor.iquitos.mainapp;

import ac.e_2;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.facebook.ads.AdSettings;
import com.talredor.iquitos.cleaner.CleanerInitProvider;

import fb.k_2;

import java.util.HashMap;

import qb.g_2;

import app.settings2.AppSettings;

import support.AppViewModelFactoryTypeToken;

import wc.d0_2;
import wc.e0_2;
import wc.h0_2;
import wc.l_2;
import wc.o_2;
import wc.s_2;
import wc.z_2;

import x.d_2;

import zc.m_2;

/**
 * Application class that owns the app-wide DI container; the static instance and resources handles
 * are only set once onCreate runs.
 */
public final class App extends Application implements o_2 {
    public static App instance;
    public static Resources resources;
    public static final Companion Companion = new Companion(null);
    public final z_2 kodein;

    public App() {
        // Imports the AndroidX and cleaner modules and binds the view model factory provider.
        final class KodeinConfiguration extends g_2 implements pb.l_2 {
            @Override
            public Object a(Object o) {
                l_2.e_2 builder = (l_2.e_2) o;
                App app = App.this;
                builder.d(new l_2.f_2("\u2063androidXModule", false, null, new yc.g_2(app), 6), false);
                builder.d(CleanerInitProvider.b, true);
                l_2.b_2.b_3 binder = builder.e(null, null);
                ProviderModule providerModule = ProviderModule.INSTANCE;
                e0_2 contextType = builder.a();
                d0_2 typeToken = new AppViewModelFactoryTypeToken();
                e0_2 createdType = h0_2.a(typeToken.a);
                // The view model factory binding is backed by ProviderModule, which builds a
                // factory from the bound repository.
                binder.a(new m_2<>(contextType, createdType, providerModule));
                return k_2.a;
            }

            public KodeinConfiguration() {
                super(1);
            }
        }
        KodeinConfiguration configuration = new KodeinConfiguration();
        // The container is built in the constructor, so l() can serve it before onCreate; the
        // configuration captures this App instance.
        kodein = new z_2(new wc.m_2(false, configuration));
    }

    @Override
    public l_2 l() {
        return kodein;
    }

    @Override
    public s_2<?> o() {
        return wc.g_2.a;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Resources resources = getResources();
        App.resources = resources;
        getFilesDir();
        Context applicationContext = getApplicationContext();
        synchronized (da.d_2.class) {
            da.d_2.c = new da.d_2(applicationContext, new HashMap<>());
        }
        // The static flag admits only the first call, because registering a second initializer
        // would throw.
        if (!ba.a_2.a.getAndSet(true)) {
            ba.b_2 initializer = new ba.b_2(this, "org/threeten/bp/TZDB.dat");
            if (bd.a_2.a.get()) {
                throw new IllegalStateException("Already initialized");
            }
            // Registration fails if initialization already happened or another initializer was set
            // first.
            if (!bd.a_2.b.compareAndSet(null, initializer)) {
                throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
            }
        }
        // Only "dark" and "light" change the default night mode; any other stored value leaves it
        // as it is.
        String darkMode = AppSettings.INSTANCE.getDarkMode();
        if (d_2.g(darkMode, "dark")) {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
        } else if (d_2.g(darkMode, "light")) {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
        }
        // An empty options array applies no data processing restrictions.
        AdSettings.setDataProcessingOptions(new String[0]);
    }

    @Override
    public e.a_2 j() {
        return null;
    }

    public static final class Companion {
        public Companion(e_2 marker) {}
    }
}
