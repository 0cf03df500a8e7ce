/*
 * Handles taps on the date, name and size chips and on the delete button of CleanerFilesFragment,
 * all working on the fragment's shared fields. Each sort case logs an analytics event, resets the
 * other two sort flags and chips if either is false, and toggles its own flag. It then replaces
 * the fragment's items with a newly sorted mutable copy and hands that copy to the adapter. The
 * delete case asks for confirmation in a dialog before DeleteItemsAction runs.
 */
package app.cleaner;

import android.content.Context;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talredor.iquitos.whatswebscan.R;

import java.util.List;

import cleaner.FileListAdapter;
import dialogs.CancelClickListener;
import dialogs.ConfirmClickListener;
import app.media.MediaFile;
import app.settings2.FileComparator;
import helpers.AppHelpers;

import androidx.appcompat.app.AlertDialog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CleanerFilterClickListener implements View.OnClickListener {
    /**
     * 0 is date, 1 is name and 2 is size; any other value, such as the 3 the fragment uses for the
     * delete button, takes the default branch.
     */
    public final int filterType;
    public final CleanerFilesFragment fragment;

    public CleanerFilterClickListener(CleanerFilesFragment cleanerFilesFragment, int filterType) {
        this.filterType = filterType;
        this.fragment = cleanerFilesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.filterType) {
            case 0:
                CleanerFilesFragment cleanerFilesFragment = this.fragment;
                FirebaseAnalytics analytics = cleanerFilesFragment.getAnalytics();
                if (analytics != null) {
                    AppHelpers.logEvent(analytics, "CleanerFilesFrag_OnDateClick", null, null, null, 14);
                }
                // A false flag marks a key whose last click cleared it; in that case both other
                // keys go back to true and their chips are unchecked.
                if (!cleanerFilesFragment.nameSorted || !cleanerFilesFragment.sizeSorted) {
                    cleanerFilesFragment.nameSorted = true;
                    cleanerFilesFragment.sizeSorted = true;
                    ((Chip) cleanerFilesFragment.findCachedView(R.id.name)).setChecked(false);
                    ((Chip) cleanerFilesFragment.findCachedView(R.id.size)).setChecked(false);
                }
                // The old flag value picks the order. From the initial false, the first click
                // sorts with sortFiles(list, true) and sets the flag; the next click sorts with
                // false and clears it again.
                if (cleanerFilesFragment.dateSorted) {
                    cleanerFilesFragment.dateSorted = false;
                    List<MediaFile> list = cleanerFilesFragment.items;
                    // toMutableList makes a separate mutable list, so DeleteItemsAction can later
                    // remove entries from items.
                    cleanerFilesFragment.items = CollectionsKt.toMutableList(util.FileIntents.sortFiles(list, false));
                } else {
                    cleanerFilesFragment.dateSorted = true;
                    List<MediaFile> list2 = cleanerFilesFragment.items;
                    cleanerFilesFragment.items = CollectionsKt.toMutableList(util.FileIntents.sortFiles(list2, true));
                }
                FileListAdapter fileListAdapter = cleanerFilesFragment.adapter;
                if (fileListAdapter != null) {
                    // The adapter gets the new list; this branch throws if onActivityCreated has
                    // not created the adapter yet.
                    fileListAdapter.setFiles(cleanerFilesFragment.items);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cleanerInnerDetailsAdapter");
                    throw null;
                }
            case 1:
                CleanerFilesFragment cleanerFilesFragment2 = this.fragment;
                FirebaseAnalytics analytics2 = cleanerFilesFragment2.getAnalytics();
                if (analytics2 != null) {
                    AppHelpers.logEvent(analytics2, "CleanerFilesFrag_OnNameClick", null, null, null, 14);
                }
                // Name mirrors date with the roles swapped. Name starts true, so its first click
                // sorts with FileComparator(true, 0) and clears the flag.
                if (!cleanerFilesFragment2.dateSorted || !cleanerFilesFragment2.sizeSorted) {
                    cleanerFilesFragment2.dateSorted = true;
                    cleanerFilesFragment2.sizeSorted = true;
                    ((Chip) cleanerFilesFragment2.findCachedView(R.id.date)).setChecked(false);
                    ((Chip) cleanerFilesFragment2.findCachedView(R.id.size)).setChecked(false);
                }
                if (cleanerFilesFragment2.nameSorted) {
                    cleanerFilesFragment2.nameSorted = false;
                    List<MediaFile> list3 = cleanerFilesFragment2.items;
                    // The name case passes 0 as the comparator's second argument and the size case
                    // passes 2; the first argument alternates with the flag.
                    cleanerFilesFragment2.items = CollectionsKt.toMutableList(CollectionsKt.sortedWith(list3, new FileComparator(true, 0)));
                } else {
                    cleanerFilesFragment2.nameSorted = true;
                    List<MediaFile> list4 = cleanerFilesFragment2.items;
                    cleanerFilesFragment2.items = CollectionsKt.toMutableList(CollectionsKt.sortedWith(list4, new FileComparator(false, 0)));
                }
                FileListAdapter fileListAdapter2 = cleanerFilesFragment2.adapter;
                if (fileListAdapter2 != null) {
                    fileListAdapter2.setFiles(cleanerFilesFragment2.items);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cleanerInnerDetailsAdapter");
                    throw null;
                }
            case 2:
                CleanerFilesFragment cleanerFilesFragment3 = this.fragment;
                FirebaseAnalytics analytics3 = cleanerFilesFragment3.getAnalytics();
                if (analytics3 != null) {
                    AppHelpers.logEvent(analytics3, "CleanerFilesFrag_OnSizeClick", null, null, null, 14);
                }
                // Size resets date and name the same way. As with name, its first click from the
                // initial true state sorts with FileComparator(true, 2).
                if (!cleanerFilesFragment3.dateSorted || !cleanerFilesFragment3.nameSorted) {
                    cleanerFilesFragment3.dateSorted = true;
                    cleanerFilesFragment3.nameSorted = true;
                    ((Chip) cleanerFilesFragment3.findCachedView(R.id.date)).setChecked(false);
                    ((Chip) cleanerFilesFragment3.findCachedView(R.id.name)).setChecked(false);
                }
                if (cleanerFilesFragment3.sizeSorted) {
                    cleanerFilesFragment3.sizeSorted = false;
                    List<MediaFile> list5 = cleanerFilesFragment3.items;
                    cleanerFilesFragment3.items = CollectionsKt.toMutableList(CollectionsKt.sortedWith(list5, new FileComparator(true, 2)));
                } else {
                    cleanerFilesFragment3.sizeSorted = true;
                    List<MediaFile> list6 = cleanerFilesFragment3.items;
                    cleanerFilesFragment3.items = CollectionsKt.toMutableList(CollectionsKt.sortedWith(list6, new FileComparator(false, 2)));
                }
                FileListAdapter fileListAdapter3 = cleanerFilesFragment3.adapter;
                if (fileListAdapter3 != null) {
                    fileListAdapter3.setFiles(cleanerFilesFragment3.items);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cleanerInnerDetailsAdapter");
                    throw null;
                }
            default:
                CleanerFilesFragment cleanerFilesFragment4 = this.fragment;
                // Nothing happens when the selection is empty, or when the fragment has no
                // context.
                if (!cleanerFilesFragment4.selectedItems.isEmpty()) {
                    Context context = cleanerFilesFragment4.getContext();
                    if (context != null) {
                        DeleteItemsAction deleteItemsAction = new DeleteItemsAction(cleanerFilesFragment4);
                        // Confirmation dialog: the positive button runs the delete action
                        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.are_you_sure))
                                .setMessage(context.getString(R.string.do_you_really_want_to_delete_selected_items))
                                .setCancelable(true)
                                .setPositiveButton(context.getString(R.string.delete), new ConfirmClickListener(deleteItemsAction, 1))
                                .setNegativeButton(context.getString(R.string.cancel), CancelClickListener.INSTANCE);
                        // Nothing is deleted until the user confirms; because the dialog is
                        // cancelable, back closes it without deleting.
                        builder.show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
