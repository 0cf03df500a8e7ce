/*
 * Debug screen that inflates activity_debug and attaches a DebugClickListener to each of two
 * buttons. The listeners differ only by the integer 0 or 1 passed with this activity. The Kodein
 * container is taken lazily from the closest KodeinAware context. Views are found by id once and
 * then served from a per-activity cache.
 */
package com.talredor.iquitos.mainapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ads.AdBaseActivity;

import com.talredor.iquitos.whatswebscan.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;

import support.DebugClickListener;

import kotlin.reflect.KProperty;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;

public final class DebugActivity extends AdBaseActivity implements KodeinAware {
    /**
     * Property metadata for the delegated kodein property, built once in the static initializer.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public int kodeinLazy;
    /**
     * Keyed by view id. It holds only views that were found, and lives as long as the activity.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final kotlin.Lazy<Kodein> kodein;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl kodeinProperty = new PropertyReference1Impl(DebugActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        properties[0] = kodeinProperty;
        $$delegatedProperties = properties;
    }

    public DebugActivity() {
        // closestKodein does not resolve anything yet. The first getValue walks up to the nearest
        // KodeinAware context, such as App.
        kodein = org.kodein.di.android.ClosestKt.closestKodein(this);
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) kodein.getValue();
    }

    @Override
    public org.kodein.di.KodeinContext<?> getKodeinContext() {
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before getCachedView runs. Otherwise findViewById returns null
        // and the setOnClickListener calls below fail with a NullPointerException.
        setContentView(R.layout.activity_debug);
        ((Button) getCachedView(R.id.btnGenerateMessages)).setOnClickListener(new DebugClickListener(this, 0));
        ((Button) getCachedView(R.id.btnPreferenceDebugScreen))
                .setOnClickListener(new DebugClickListener(this, 1));
    }

    @Override
    public org.kodein.di.KodeinTrigger getKodeinTrigger() {
        return null;
    }

    /**
     * Returns the cached view, or looks it up and caches it. A null result is not cached, so a
     * missing id is searched again on every call.
     */
    public View getCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View cachedView = viewCache.get(id);
        if (cachedView == null) {
            cachedView = findViewById(id);
            if (cachedView == null) {
                cachedView = null;
            } else {
                viewCache.put(id, cachedView);
            }
        }
        return cachedView;
    }
}
