package cleaner;

import android.view.View;

import app.media.MediaItem;

import common.Intrinsics;

public final class CleanerItemClickListener implements View.OnClickListener {

        public final int position;
        public final CleanerAdapter owner;

        public CleanerItemClickListener(CleanerAdapter owner, int position) {
                this.owner = owner;
                this.position = position;
        }

@Override
public void onClick(View v) {
        CleanerAdapter this$0 = owner;
        int position = this.position;
        
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.listener != null) {
        CleanerAdapter.OnItemClickListener onItemClickListener = this$0.listener;
        // The position is fixed when this listener is made, but the adapter's listener is read at
        // click time, so one set later still applies.
        MediaItem mediaItem = this$0.items.get(position);
        onItemClickListener.onItemClick(mediaItem);
        }
        }
}
