/*
 * Keeps a file's selected flag in step with its checkbox in FileListAdapter and reports each
 * change to the adapter's optional listener. The listener holds the adapter, the view holder and
 * the file bound at creation. Kind 0 treats the holder as a MediaViewHolder and any other kind as
 * a DocViewHolder; otherwise the two branches match.
 */
package cleaner;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaFile;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Typed as Object and cast by kind in onCheckedChanged, so a holder whose class does not match
     * its kind fails with ClassCastException.
     */
    public final Object holder;
    public final MediaFile details;
    public final FileListAdapter owner;
    public final int kind;
    
        public SelectionChangeListener(final FileListAdapter owner, RecyclerView.ViewHolder holder, final MediaFile details, int kind) {
        	this.kind = kind;
                this.owner = owner;
                this.holder = holder;
                this.details = details;
        }
      @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


        				switch (kind) {
                        case 0:
                        	FileListAdapter fileListAdapter = owner;
                    FileListAdapter.MediaViewHolder mediaViewHolder = (FileListAdapter.MediaViewHolder) holder;
                    MediaFile mediaFile = details;
                    Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(mediaViewHolder, "$innerDataViewHolderMultimedia");
                    Intrinsics.checkNotNullParameter(mediaFile, "$details");
                    // Uses the holder's current adapter position, not the index it was bound at. A
                    // holder with no position (-1, while the list changes) updates the file it was
                    // bound to.
                    int position = mediaViewHolder.getAdapterPosition();
                    (position == RecyclerView.NO_POSITION ? mediaFile : fileListAdapter.files.get(position)).selected = isChecked;
                    FileListAdapter.OnDetailsSelectedListener onDetailsSelectedListener = fileListAdapter.listener;
                    if (onDetailsSelectedListener != null) {
                        // The listener receives the file captured at bind time, even when the flag
                        // was written to the file at the holder's current position.
                        onDetailsSelectedListener.onDetailsSelected(mediaFile);
                    }
                        	// Without this break, the media case would fall through into the
                        	// document branch and its DocViewHolder cast.
                        	break;
                        default:
                        	FileListAdapter fileListAdapter1 = owner;
                            FileListAdapter.DocViewHolder docViewHolder = (FileListAdapter.DocViewHolder) holder;
                            MediaFile mediaFile1 = details;
                            Intrinsics.checkNotNullParameter(fileListAdapter1, "this$0");
                            Intrinsics.checkNotNullParameter(docViewHolder, "$innerDataViewHolder");
                            Intrinsics.checkNotNullParameter(mediaFile1, "$details");
                            // Uses the same position rule as the media branch: the holder's
                            // current adapter position, or the bound file when the holder has no
                            // position.
                            int position1 = docViewHolder.getAdapterPosition();
                            (position1 == RecyclerView.NO_POSITION ? mediaFile1 : fileListAdapter1.files.get(position1)).selected = isChecked;
                            FileListAdapter.OnDetailsSelectedListener onDetailsSelectedListener1 = fileListAdapter1.listener;
                            if (onDetailsSelectedListener1 != null) {
                                // As in the media branch, the file reported is the one captured at
                                // bind time.
                                onDetailsSelectedListener1.onDetailsSelected(mediaFile1);
                            }
                        }


     

    }
}
