/*
 * Lists the files of one media type for selection, using a thumbnail grid cell for codes 0, 2, 5
 * and 6 and a document row with name, size, extension, date and icon for any other code. Every
 * position gets the same view type, derived from the constructor's media type, so one adapter
 * never mixes layouts. Binding gives each checkbox a SelectionChangeListener, which writes the
 * selected flag back into a file and informs the optional listener, and gives the thumbnail or
 * card an OpenFileClickListener that opens the file. setFiles swaps the whole list and redraws
 * every row.
 */
package cleaner;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.talredor.iquitos.whatswebscan.R;

import de.hdodenhof.circleimageview.CircleImageView;

import icons.FileIcons;

import kotlin.collections.CollectionsKt;

import app.media.MediaFile;

import app.media.MediaType;

import androidx.core.content.ContextCompat;

import paths.Utility;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final Context context;
	/**
	 * Must equal the code of some MediaType, otherwise getItemViewType throws as soon as the first
	 * item is laid out.
	 */
	public final int mediaType;
	/**
	 * Optional; while it is null, selection changes are only stored on the files.
	 */
	public OnDetailsSelectedListener listener;
	/**
	 * Starts empty, so getItemCount is 0 before setFiles; selection state is kept on these
	 * MediaFile objects themselves.
	 */
	public List<? extends MediaFile> files;

	/**
	 * Row holder for the non-multimedia codes.
	 */
	public final class DocViewHolder extends RecyclerView.ViewHolder {
		public final CardView card;
		public final CheckBox checkBox;

		public final CircleImageView icon;


		public final TextView title;
		public final TextView size;
		public final TextView extension;
		public final TextView date;

		public DocViewHolder(View itemView) {
			super(itemView);
			View findViewById = itemView.findViewById(R.id.tvTitle);
			Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tvTitle)");
			this.title = (TextView) findViewById;
			View findViewById2 = itemView.findViewById(R.id.tvTotalFilesSize);
			Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tvTotalFilesSize)");
			this.size = (TextView) findViewById2;
			View findViewById3 = itemView.findViewById(R.id.tvExt);
			Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tvExt)");
			this.extension = (TextView) findViewById3;
			View findViewById4 = itemView.findViewById(R.id.tvLastModifiedDate);
			Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.tvLastModifiedDate)");
			this.date = (TextView) findViewById4;
			View findViewById5 = itemView.findViewById(R.id.cardView);
			Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.cardView)");
			this.card = (CardView) findViewById5;
			View findViewById6 = itemView.findViewById(R.id.checkbox);
			Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.checkbox)");
			this.checkBox = (CheckBox) findViewById6;
			View findViewById7 = itemView.findViewById(R.id.civ);
			Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.civ)");
			this.icon = (CircleImageView) findViewById7;
			View findViewById8 = itemView.findViewById(R.id.ivMediaType);
			Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.ivMediaType)");
			ImageView imageView = (ImageView) findViewById8;
		}
	}

	/**
	 * Grid-cell holder for the multimedia codes 0, 2, 5 and 6.
	 */
	public final class MediaViewHolder extends RecyclerView.ViewHolder { 

		public final ImageView thumbnail;
		public final ImageView playIcon;
		public final CheckBox checkBox;


		public MediaViewHolder(View itemView) {
			super(itemView);
			View findViewById = itemView.findViewById(R.id.ivItem);
			Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.ivItem)");
			this.thumbnail = (ImageView) findViewById;
			View findViewById2 = itemView.findViewById(R.id.cardView);
			Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.cardView)");
			CardView cardView = (CardView) findViewById2;
			View findViewById3 = itemView.findViewById(R.id.checkbox);
			Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.checkbox)");
			this.checkBox = (CheckBox) findViewById3;
			View findViewById4 = itemView.findViewById(R.id.ivPlay);
			Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.ivPlay)");
			this.playIcon = (ImageView) findViewById4;
		}
	}

	public interface OnDetailsSelectedListener {
		void onDetailsSelected(MediaFile mediaFile);
	}

	public FileListAdapter(Context context, int mediaType) {
		this.context = context;
		this.mediaType = mediaType;
		this.files = CollectionsKt.emptyList();
	}


	/**
	 * Replaces the list as a whole and redraws every row, since no finer change is reported.
	 */
	public final void setFiles(List<MediaFile> list) {
		Intrinsics.checkNotNullParameter(list, "innerDataList");
		this.files = list;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return this.files.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The position is ignored, so the type is the code of the MediaType matching mediaType.
		// Example: mediaType 5 returns 5 for every position; a code that no MediaType has throws
		// NoSuchElementException.
		for (MediaType type : MediaType.values()) {
			if (type.code == mediaType)
				return type.code;
		}

		throw new NoSuchElementException("Array contains no element matching the predicate.");
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		boolean hidePlayIcon;
		Intrinsics.checkNotNullParameter(holder, "holder");
		int viewType = getItemViewType(position);
		// The same four codes are tested in onCreateViewHolder; the two tests must agree, or the
		// holder cast below fails with ClassCastException.
		boolean isMultimedia = viewType == 0 || viewType == 5 || viewType == 2 || viewType == 6;
		if (isMultimedia) {
			MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
			MediaFile mediaFile = this.files.get(position);
			// Without a context no image is loaded, but the click and checkbox wiring below still
			// runs.
			if (this.context != null) {
				RequestManager imageManager = Glide.with(this.context);
				String path = mediaFile.getPath();
				RequestBuilder imageRequest = imageManager.asDrawable();
				imageRequest = imageRequest.load(path);
				imageRequest.transition(DrawableTransitionOptions.withCrossFade());
				// The placeholder thumbnail is signed with the app version and the current night mode
				RequestManager placeholderManager = Glide.with(this.context);
				Integer placeholder = R.drawable.placeholder;
				RequestBuilder placeholderRequest = placeholderManager.asDrawable();
				placeholderRequest = placeholderRequest.load(placeholder);
				// Glide's AndroidResourceSignature: the app version key (ApplicationVersionSignature)
				// together with the night mode, the uiMode masked with 0x30.
				// The version key is cached per package name, so the package lookup runs once per
				// process.
				// If the package info can't be read, a random UUID is used as the version.
				// Because it is cached, it stays the same until the process ends.
				// 0x30 is Configuration.UI_MODE_NIGHT_MASK. A uiMode of 0x21 (normal type, night
				// yes) keeps 0x20, so switching night mode yields a different signature.
				imageRequest = imageRequest.thumbnail(placeholderRequest.apply(new RequestOptions().signature(AndroidResourceSignature.obtain(this.context))));
				// The file is loaded from its path into the thumbnail view, and the signed
				// placeholder is shown as the thumbnail request while it loads.
				imageRequest.into(mediaViewHolder.thumbnail);
			}
			// Tapping the thumbnail opens the file, using kind 0.
			mediaViewHolder.thumbnail.setOnClickListener(new OpenFileClickListener(this,mediaFile,0));
			ImageView imageView = mediaViewHolder.playIcon;

			int itemViewType = getItemViewType(position);

			// Codes 0 and 5 hide the play icon, while 2 and 6 show it.
			hidePlayIcon = itemViewType == 0 || itemViewType == 5;

			imageView.setVisibility(hidePlayIcon ? View.GONE : View.VISIBLE);
			// The old listener is removed before setChecked, otherwise restoring a recycled
			// holder's state would fire the previous file's listener and change that file's
			// selection.
			mediaViewHolder.checkBox.setOnCheckedChangeListener(null);
			mediaViewHolder.checkBox.setChecked(mediaFile.selected);
			mediaViewHolder.checkBox.setOnCheckedChangeListener(new SelectionChangeListener(this,mediaViewHolder,mediaFile,0));

		} else {
			DocViewHolder docViewHolder = (DocViewHolder) holder;
			MediaFile details = this.files.get(position);


			docViewHolder.title.setText(details.getName());
			docViewHolder.size.setText(Formatter.formatShortFileSize(this.context, details.length()));
			TextView textView = docViewHolder.extension;

			String extension = Utility.extensionOf(details.getPath());

			// Only extensions shorter than four characters are shown. Example: "pdf" is shown,
			// while "docx" leaves the field blank.
			textView.setText(extension.length() < 4 ? Utility.extensionOf(details.getPath()) : "");

			TextView textView2 = docViewHolder.date;
			long milliseconds = details.lastModified() ;
			// The date is written as day.month.year in the default time zone; for example, a
			// lastModified of 0 shows as 01.01.1970 in a UTC zone.
			String lastModifiedDate = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(milliseconds));
			Intrinsics.checkNotNullExpressionValue(lastModifiedDate, "SimpleDateFormat(\"dd.MM.\u2026ormat(Date(milliseconds))");
			textView2.setText(lastModifiedDate);
			CircleImageView circleImageView = docViewHolder.icon;
			String path2 = details.getPath();
			Intrinsics.checkNotNullExpressionValue(path2, "details.path");
			circleImageView.setImageResource(FileIcons.iconFor(path2));
			// Without a context the extension keeps the colour from its layout.
			if (this.context != null) {
				TextView textView3 = docViewHolder.extension;
				String path3 = details.getPath();
				Intrinsics.checkNotNullExpressionValue(path3, "details.path");

				textView3.setTextColor(ContextCompat.getColor(this.context, FileIcons.colorFor(path3)));
			}
			// As in the media branch, the listener is cleared first so that restoring the checked
			// state does not report a change.
			docViewHolder.checkBox.setOnCheckedChangeListener(null);
			docViewHolder.checkBox.setChecked(details.selected);
			docViewHolder.checkBox.setOnCheckedChangeListener(new SelectionChangeListener(this, docViewHolder, details,1));
			// In the row, tapping anywhere on the card opens the file, using kind 1.
			docViewHolder.card.setOnClickListener(new OpenFileClickListener(this, details,1));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		boolean isMultimedia;
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Multimedia codes get the grid-cell layout and every other code gets the document row,
		// matching the test in onBindViewHolder.
		isMultimedia = viewType == 0 || viewType == 5 || viewType == 2 || viewType == 6;
		if (isMultimedia) {
			LayoutInflater from = LayoutInflater.from(this.context);
			View inflate = from.inflate(R.layout.list_item_cleaner_multimedia, parent, false);
			Intrinsics.checkNotNullExpressionValue(inflate, "from(context)\n          \u2026ultimedia, parent, false)");
			return new MediaViewHolder(inflate);
		}
		LayoutInflater from2 = LayoutInflater.from(this.context);
		View inflate2 = from2.inflate(R.layout.list_item_cleaner_doc, parent, false);
		Intrinsics.checkNotNullExpressionValue(inflate2, "from(context)\n          \u2026eaner_doc, parent, false)");
		return new DocViewHolder(inflate2);
	}
}
