/*
 * Runs when the user confirms deletion in the dialog built by CleanerFilterClickListener. invoke
 * logs an analytics event and runs CleanerFilesDeleteSuspend on the fragment's selection. It then
 * removes the returned files from items, refreshes the adapter, resets the delete button and
 * clears the selection, dismisses the dialog last and returns Unit.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talredor.iquitos.whatswebscan.R;

import androidx.core.content.ContextCompat;

import app.media.MediaFile;
import helpers.AppHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteItemsAction extends Lambda<Object> implements Function2<Object, Object, Object> {

    public final CleanerFilesFragment fragment;

    public DeleteItemsAction(CleanerFilesFragment cleanerFilesFragment) {
        // Arity 2, matching invoke's dialog and button arguments.
        super(2);
        this.fragment = cleanerFilesFragment;
    }

    @Override
    public Object invoke(Object dialogObject, Object which) {
        DialogInterface dialog = (DialogInterface) dialogObject;
        FirebaseAnalytics analytics = this.fragment.getAnalytics();
        if (analytics != null) {
            AppHelpers.logEvent(analytics, "CleanerFilesFrag_OnDeleteItemsClick", null, null, null, 14);
        }

            CleanerFilesFragment cleanerFilesFragment = this.fragment;
            // The fragment's own selection list is passed in and is only cleared after the result
            // has been checked.
            List<MediaFile> selectedItems = cleanerFilesFragment.selectedItems;

            // Deletes the selected files synchronously and returns the ones that were removed
            CleanerFilesDeleteSuspend deleteSuspend = new CleanerFilesDeleteSuspend(cleanerFilesFragment, selectedItems, null);
            List result = (List) yb.e_2.l(EmptyCoroutineContext.INSTANCE, deleteSuspend);
             // The toast appears only when every selected file comes back in the result: 3
             // selected and 3 returned shows it, 2 of 3 does not. The check works because
             // selectedItems is cleared further down.
             if(result.size() == fragment.selectedItems.size()){
                AppHelpers.showToast("Successfully deleted");
            }

            // Only returned files leave items, so files that were not deleted stay in the list.
            for (MediaFile mediaFile : (List<MediaFile>) result) {
                this.fragment.items.remove(mediaFile);
            }

            RecyclerView.Adapter adapter = this.fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cleanerInnerDetailsAdapter");
                throw null;
            }
            adapter.notifyDataSetChanged();

            Chip selectAll = (Chip) this.fragment.findCachedView(R.id.selectAll);
            // With select-all checked the hosting activity is finished, but the steps below still
            // run.
            if (selectAll.isChecked()) {
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

            Context context = this.fragment.getContext();
            if (context != null) {
                MaterialButton materialButton = (MaterialButton) this.fragment.findCachedView(R.id.deleteBtn);
                materialButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.cleaner_bg_btn_delete_state_list));
                ((MaterialButton) this.fragment.findCachedView(R.id.deleteBtn)).setText(this.fragment.getString(R.string.delete_items_blank));
                ((MaterialButton) this.fragment.findCachedView(R.id.deleteBtn)).setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray));
            }
            // Cleared last so the count check above still saw the full selection; the byte total
            // goes back to 0 with it.
            this.fragment.selectedItems.clear();
            this.fragment.selectedSize = 0L;

        dialog.dismiss();
        return Unit.INSTANCE;
    }

}
