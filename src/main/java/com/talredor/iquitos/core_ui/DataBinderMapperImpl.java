/*
 * Data binding mapper for the preview layouts. Given a layout resource id and its inflated root
 * view, it looks up the id's case number, checks the view's tag against the tag that layout must
 * carry, and builds the matching generated binding class. Ids it does not know map to null, and
 * collectDependencies lets the framework ask the base adapters mapper as well. The multi-view
 * overload never builds a binding; it only checks that the first view is tagged.
 */
package com.talredor.iquitos.core_ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.ButtonPanelBindingImpl;
import app.databinding.ButtonTextBindingImpl;
import app.databinding.ExoControlsBindingImpl;
import app.databinding.MediaPreviewBindingImpl;
import app.databinding.PlayerTextBindingImpl;
import app.databinding.PlayerViewBindingImpl;
import app.databinding.TouchImageBindingImpl;
import app.databinding.ZoomImageBindingImpl;

import com.talredor.iquitos.whatswebscan.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to case numbers 1 to 8 in getDataBinder. A new layout needs both an entry here
     * and a matching case. Without the case, the default branch returns null.
     */
    public static final SparseIntArray layoutIdMap;

    static {
        // Capacity 8 fits the eight entries below.
        SparseIntArray sparseIntArray = new SparseIntArray(8);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(R.layout.activity_preview, 1);
        sparseIntArray.put(R.layout.list_item_view_pager_audio_preview, 2);
        sparseIntArray.put(R.layout.list_item_view_pager_document_preview, 3);
        sparseIntArray.put(R.layout.list_item_view_pager_gif_preview, 4);
        sparseIntArray.put(R.layout.list_item_view_pager_image_preview, 5);
        sparseIntArray.put(R.layout.list_item_view_pager_other_preview, 6);
        sparseIntArray.put(R.layout.list_item_view_pager_video_preview, 7);
        sparseIntArray.put(R.layout.player_control_view, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // The framework also consults the mappers returned here, so bindings from the base
        // adapters library resolve too.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an id not in the map falls to the
        // null return below.
        int layoutIndex = layoutIdMap.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        // An untagged root cannot be matched to a binding, so it throws instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its exact tag. For example, an id mapped to 5 with tag
        // layout/list_item_view_pager_image_preview_0 yields a TouchImageBindingImpl, while any
        // other tag throws IllegalArgumentException naming the layout.
        switch (layoutIndex) {
            case 1:
                if ("layout/activity_preview_0".equals(tag)) {
                    return new MediaPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
            case 2:
                if ("layout/list_item_view_pager_audio_preview_0".equals(tag)) {
                    return new PlayerTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_view_pager_audio_preview is invalid. Received: " + tag);
            case 3:
                if ("layout/list_item_view_pager_document_preview_0".equals(tag)) {
                    return new ButtonTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_view_pager_document_preview is invalid. Received: " + tag);
            case 4:
                if ("layout/list_item_view_pager_gif_preview_0".equals(tag)) {
                    return new ZoomImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_view_pager_gif_preview is invalid. Received: " + tag);
            case 5:
                if ("layout/list_item_view_pager_image_preview_0".equals(tag)) {
                    return new TouchImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_view_pager_image_preview is invalid. Received: " + tag);
            case 6:
                if ("layout/list_item_view_pager_other_preview_0".equals(tag)) {
                    return new ButtonPanelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_view_pager_other_preview is invalid. Received: " + tag);
            case 7:
                if ("layout/list_item_view_pager_video_preview_0".equals(tag)) {
                    return new PlayerViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_view_pager_video_preview is invalid. Received: " + tag);
            case 8:
                if ("layout/player_control_view_0".equals(tag)) {
                    return new ExoControlsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for player_control_view is invalid. Received: " + tag);
            // Not reached for values put in the map, since the cases cover 1 to 8.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null without any check.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view is checked, and only for ids in the map; even then the method
        // returns null.
        if (layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
