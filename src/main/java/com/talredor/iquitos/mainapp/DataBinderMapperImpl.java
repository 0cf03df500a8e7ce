/*
 * Maps layout resource ids to the generated binding classes for six layouts. getDataBinder
 * converts the app-wide R.layout id into a local index through a lookup table, checks the root
 * view's tag against the expected "layout/<name>_0" string, and builds the matching binding.
 * collectDependencies names the mappers of the base adapters and the core_ui module, so the data
 * binding framework can ask them for layouts not handled here.
 */
package com.talredor.iquitos.mainapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talredor.iquitos.whatswebscan.R;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityCleanerBindingImpl;
import databinding.ActivityCleanerMainBindingImpl;
import databinding.ActivityDirectChatBindingImpl;
import databinding.ActivityWebViewBindingImpl;
import databinding.ActivityWhatsWebScanBindingImpl;
import databinding.BannerAdViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not handled here.
     */
    private static final int LAYOUT_ACTIVITYCLEANER = 1;
    private static final int LAYOUT_ACTIVITYCLEANERMAIN = 2;
    private static final int LAYOUT_ACTIVITYDIRECTCHAT = 3;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 4;
    private static final int LAYOUT_ACTIVITYWHATSWEBSCAN = 5;
    private static final int LAYOUT_BANNERADVIEW = 6;
    /**
     * Capacity 6 matches the six entries added in the static block. The table is filled once at
     * class load and only read after that.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two dependency mappers added below.
        ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.talredor.iquitos.core_ui.DataBinderMapperImpl());
        return list;
    }

    /**
     * Expects a non-null tag; both callers check it first. Each tag ends in _0, the single variant
     * of each layout. A tag from another layout makes the matching case throw instead of binding
     * the wrong fields.
     */
    private ViewDataBinding internalGetViewDataBinding(DataBindingComponent bindingComponent, View view,
        int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYCLEANER: {
                if ("layout/activity_cleaner_0".equals(tag)) {
                    return new ActivityCleanerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cleaner is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCLEANERMAIN: {
                if ("layout/activity_cleaner_main_0".equals(tag)) {
                    return new ActivityCleanerMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cleaner_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDIRECTCHAT: {
                if ("layout/activity_direct_chat_0".equals(tag)) {
                    return new ActivityDirectChatBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_direct_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWEBVIEW: {
                if ("layout/activity_web_view_0".equals(tag)) {
                    return new ActivityWebViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWHATSWEBSCAN: {
                if ("layout/activity_whats_web_scan_0".equals(tag)) {
                    return new ActivityWhatsWebScanBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_whats_web_scan is invalid. Received: " + tag);
            }
            case  LAYOUT_BANNERADVIEW: {
                if ("layout/banner_ad_view_0".equals(tag)) {
                    return new BannerAdViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for banner_ad_view is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 1 to 6, which the lookup table never yields.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.activity_web_view maps to 4. An id that is not registered maps to
        // 0, and the method returns null so another mapper can handle it.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Data binding writes this tag on the root of the inflated layout. A root without a
            // tag cannot be matched, so it throws.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            return internalGetViewDataBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array yields null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined, and a missing tag throws.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    static {
        // Registers each layout resource id with its local index. The indices used by the switch
        // above must stay in step with these entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cleaner, LAYOUT_ACTIVITYCLEANER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cleaner_main, LAYOUT_ACTIVITYCLEANERMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_direct_chat, LAYOUT_ACTIVITYDIRECTCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whats_web_scan, LAYOUT_ACTIVITYWHATSWEBSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_ad_view, LAYOUT_BANNERADVIEW);
    }
}
