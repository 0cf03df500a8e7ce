/*
 * Makes the select-all chip select or deselect every displayed file in CleanerFilesFragment. It
 * keeps the fragment's selection list, byte total, item flags and delete button in step. Checking
 * rebuilds the selection from items and unchecking empties it; then the adapter is refreshed and
 * the delete button is restyled the same way onDetailsSelected does it.
 */
package app.cleaner;

import android.content.Context;
import android.text.format.Formatter;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talredor.iquitos.whatswebscan.R;

import androidx.core.content.ContextCompat;

import app.media.MediaFile;
import helpers.AppHelpers;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The fragment whose public state this listener edits.
     */
    public final CleanerFilesFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        CleanerFilesFragment cleanerFilesFragment = this.fragment;
        FirebaseAnalytics analytics = cleanerFilesFragment.getAnalytics();
        if (analytics != null) {
            AppHelpers.logEvent(analytics, "CleanerFilesFrag_OnSelectAllClick", null, null, null, 14);
        }
        // The selection is cleared before the loop so files picked one by one earlier are not
        // added twice. Items of 100, 200 and 300 bytes give three selected files and a
        // selectedSize of 600.
        if (checked) {
            cleanerFilesFragment.selectedItems.clear();
            cleanerFilesFragment.selectedSize = 0L;
            for (MediaFile mediaFile : cleanerFilesFragment.items) {
                mediaFile.selected = true;
                cleanerFilesFragment.selectedItems.add(mediaFile);
                cleanerFilesFragment.selectedSize += mediaFile.length();
            }
            ((Chip) cleanerFilesFragment.findCachedView(R.id.selectAll)).setText(cleanerFilesFragment.getString(R.string.btn_selectAll_checked_text));
        } else {
            // Every item's flag is cleared so none is shown as selected after the refresh below.
            cleanerFilesFragment.selectedItems.clear();
            Iterator<MediaFile> it = cleanerFilesFragment.items.iterator();
            while (it.hasNext()) {
                it.next().selected = false;
            }
            ((Chip) cleanerFilesFragment.findCachedView(R.id.selectAll)).setText(cleanerFilesFragment.getString(R.string.btn_selectall_unchecked_text));
            cleanerFilesFragment.selectedSize = 0L;
        }
        RecyclerView.Adapter adapter = cleanerFilesFragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cleanerInnerDetailsAdapter");
            throw null;
        }
        // Refreshes the adapter so the shown items reflect the changed selected flags.
        adapter.notifyDataSetChanged();
        // Checking with an empty items list leaves the selection empty, so the button falls
        // through to the blank gray state below.
        if (cleanerFilesFragment.selectedItems.size() > 0) {
            String formatShortFileSize = Formatter.formatShortFileSize(cleanerFilesFragment.getContext(), cleanerFilesFragment.selectedSize);
            ((MaterialButton) cleanerFilesFragment.findCachedView(R.id.deleteBtn)).setText(cleanerFilesFragment.getString(R.string.delete_btn_selected_text, formatShortFileSize));
            Context context = cleanerFilesFragment.getContext();
            if (context != null) {
                ((MaterialButton) cleanerFilesFragment.findCachedView(R.id.deleteBtn)).setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            Context context2 = cleanerFilesFragment.getContext();
            if (context2 != null) {
                ((MaterialButton) cleanerFilesFragment.findCachedView(R.id.deleteBtn)).setBackgroundTintList(ContextCompat.getColorStateList(context2, R.color.cleaner_bg_btn_state_list));
                return;
            }
            return;
        }
        Context context3 = cleanerFilesFragment.getContext();
        if (context3 != null) {
            ((MaterialButton) cleanerFilesFragment.findCachedView(R.id.deleteBtn)).setBackgroundTintList(ContextCompat.getColorStateList(context3, R.color.cleaner_bg_btn_delete_state_list));
        }
        ((MaterialButton) cleanerFilesFragment.findCachedView(R.id.deleteBtn)).setText(cleanerFilesFragment.getString(R.string.delete_items_blank));
        Context context4 = cleanerFilesFragment.getContext();
        if (context4 != null) {
            ((MaterialButton) cleanerFilesFragment.findCachedView(R.id.deleteBtn)).setTextColor(ContextCompat.getColor(context4, android.R.color.darker_gray));
        }
    }

    public SelectAllCheckListener(CleanerFilesFragment cleanerFilesFragment) {
        this.fragment = cleanerFilesFragment;
    }
}
