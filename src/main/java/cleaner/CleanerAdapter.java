/*
 * Shows one card per media category in a RecyclerView, with its file count, label, total size and
 * a coloured circular icon chosen by the category's enum ordinal. The list starts empty and is
 * replaced by assigning the public items field; nothing here sends a change notification. Each
 * bind attaches a CleanerItemClickListener holding the bound position, which on tap passes that
 * position's item to the optional listener.
 */
package cleaner;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talredor.iquitos.whatswebscan.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.media.MediaItem;

import app.media.MediaType;

import androidx.core.content.ContextCompat;

import labels.FileTypeLabels;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CleanerAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Read by position both in onBindViewHolder and later by the click listener, which reads it
     * again at tap time with the position captured at bind time.
     */
    public List<? extends MediaItem> items;
    /**
     * Optional; while it is null, card taps do nothing.
     */
    public OnItemClickListener listener;

    /**
     * Caches the five views of one card so that binding does not search the layout again.
     */
    public final class CleanerViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final CircleImageView icon;
        public final TextView size;
        public final TextView title;
        public final TextView count;

        public CleanerViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvTitle);
            // Each lookup is checked, so a layout that lacks one of these ids fails when the
            // holder is created, with the id in the message, rather than later during binding.
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tvTitle)");
            this.title = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tvTotalFilesSize);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tvTotalFilesSize)");
            this.size = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.tvTotalNoFiles);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tvTotalNoFiles)");
            this.count = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.civ);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.civ)");
            this.icon = (CircleImageView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.cardView);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.cardView)");
            this.card = (CardView) findViewById5;
        }
    }

    public CleanerAdapter(Context context) {
        this.context = context;
        // Starts with an empty list instead of null, so getItemCount can run before any items
        // are set.
        this.items = CollectionsKt.emptyList();
    }

    /**
     * Receives the whole MediaItem of the tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(MediaItem mediaItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(this.context);
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving attachment to the RecyclerView.
        View inflate = from.inflate(R.layout.list_item_cleaner_fragment, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…_fragment, parent, false)");
        return new CleanerViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CleanerViewHolder cleanerViewHolder = (CleanerViewHolder) holder;
        MediaItem cleanerItem = this.items.get(position);
        // With a null context the count text is set to null, which clears it; otherwise the count,
        // for example 12, is turned into the string "12" for the format resource.
        cleanerViewHolder.count.setText(this.context == null ? null : this.context.getString(R.string.details_file_count, String.valueOf(cleanerItem.fileCount)));
        TextView textView = cleanerViewHolder.title;
        textView.setText(FileTypeLabels.labels.get(cleanerItem.category));
        // The size follows the same null-context rule as the count, and the byte total is
        // shortened by Formatter in the context's locale.
        cleanerViewHolder.size.setText(this.context != null ? this.context.getString(R.string.total_file_size, Formatter.formatShortFileSize(this.context, cleanerItem.size).toString()) : null);

        CircleImageView circleImageView = cleanerViewHolder.icon;
        Context context = circleImageView.getContext();

        MediaType type = cleanerItem.category;
        Intrinsics.checkNotNullParameter(type, "type");

        // Background and border colours follow the media type's position in the enum
        int ordinal = type.ordinal();
        int backgroundColor;
        // Ordinals 1 to 4 and 6 get their own colour; 0, 5 and any later ordinal fall through to
        // green. Example: ordinal 5 is green here, although the icon table below gives 5 a
        // drawable of its own.
        if (ordinal == 1) {
            backgroundColor = R.color.blue;
        } else if (ordinal == 2) {
            backgroundColor = R.color.orange;
        } else if (ordinal == 3) {
            backgroundColor = R.color.lightblue;
        } else if (ordinal == 4) {
            backgroundColor = R.color.maroon;
        } else if (ordinal == 6) {
            backgroundColor = R.color.purple;
        } else {
            backgroundColor = R.color.green;
        }
        circleImageView.setCircleBackgroundColor(ContextCompat.getColor(context, backgroundColor));


        // The border repeats the background's ordinal-to-colour table, so ring and fill show one
        // colour only as long as the two tables agree.
        CircleImageView borderIcon = cleanerViewHolder.icon;
        Context borderContext = borderIcon.getContext();
        MediaType borderType = cleanerItem.category;
        Intrinsics.checkNotNullParameter(borderType, "type");

        int borderOrdinal = borderType.ordinal();
        int borderColor;
        if (borderOrdinal == 1) {
            borderColor = R.color.blue;
        } else if (borderOrdinal == 2) {
            borderColor = R.color.orange;
        } else if (borderOrdinal == 3) {
            borderColor = R.color.lightblue;
        } else if (borderOrdinal == 4) {
            borderColor = R.color.maroon;
        } else if (borderOrdinal == 6) {
            borderColor = R.color.purple;
        } else {
            borderColor = R.color.green;
        }
        borderIcon.setBorderColor(ContextCompat.getColor(borderContext, borderColor));

        CircleImageView iconView = cleanerViewHolder.icon;

        MediaType iconType = cleanerItem.category;
        Intrinsics.checkNotNullParameter(iconType, "type");
        int iconOrdinal = iconType.ordinal();
        int iconRes;
        // Unlike the colour tables, ordinal 5 has its own icon and 4 has none; 0, 4 and any later
        // ordinal show the gallery icon.
        if (iconOrdinal == 1) {
            iconRes = R.drawable.ic_video;
        } else if (iconOrdinal == 2) {
            iconRes = R.drawable.ic_folder;
        } else if (iconOrdinal == 3) {
            iconRes = R.drawable.ic_queue_music_black;
        } else if (iconOrdinal == 5) {
            iconRes = R.drawable.ic_camera_iris;
        } else if (iconOrdinal == 6) {
            iconRes = R.drawable.ic_library_music_black;
        } else {
            iconRes = R.drawable.ic_gallery;
        }
        iconView.setImageResource(iconRes);

        // A new listener is created on each bind so that it captures the current position.
        cleanerViewHolder.card.setOnClickListener(new CleanerItemClickListener(this, position));

    }

}
