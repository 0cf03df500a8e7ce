/*
 * Handles a tap on a CleanerAdapter card by keeping the adapter and the bound position, then
 * passing the adapter's optional listener the item found at that position in the list the adapter
 * holds at tap time.
 */
package cleaner;

import android.view.View;

import app.media.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public final class CleanerItemClickListener implements View.OnClickListener {

        public final int position;
        public final CleanerAdapter owner;

        public CleanerItemClickListener(CleanerAdapter owner, int position) {
                this.owner = owner;
                this.position = position;
        }

@Override
public void onClick(View v) {
        CleanerAdapter adapter = owner;
        int position = this.position;
        
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // With no listener set on the adapter, the tap is ignored.
        if (adapter.listener != null) {
        CleanerAdapter.OnItemClickListener onItemClickListener = adapter.listener;
        MediaItem mediaItem = adapter.items.get(position);
        onItemClickListener.onItemClick(mediaItem);
        }
        }
}
