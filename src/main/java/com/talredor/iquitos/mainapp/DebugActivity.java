package com.talredor.iquitos.mainapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ads.AdBaseActivity;

import com.talredor.iquitos.whatswebscan.R;

import java.util.LinkedHashMap;
import java.util.Map;

import qb.n_2;

import support.DebugClickListener;

import vb.g_2;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;

public final class DebugActivity extends AdBaseActivity implements KodeinAware {
    /**
     * Holds the property metadata for the kodein delegate, one entry.
     */
    public static final g_2<Object>[] $$delegatedProperties;
    public int kodeinLazy;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final kotlin.Lazy<Kodein> kodein;

    static {
        g_2[] properties = new g_2[1];
        n_2 kodeinProperty = new n_2(DebugActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        properties[0] = kodeinProperty;
        $$delegatedProperties = properties;
    }

    public DebugActivity() {
        kodein = org.kodein.di.android.ClosestKt.closestKodein(this);
    }

    @Override
    public Kodein getKodein() {
        // Casts the delegate's value on every call.
        return (Kodein) kodein.getValue();
    }

    @Override
    public org.kodein.di.KodeinContext<?> getKodeinContext() {
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
     * Caches views by id so repeated lookups skip findViewById.
     */
    public View getCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View cachedView = viewCache.get(id);
        // Only found views are stored, so a missing id is searched again on each call and returns
        // null.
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
