/*
 * Opens a listed file in an app that can view it, by building a view intent for its path through
 * FileIntents with the app's provider authority and starting it from the adapter's context. If no
 * activity can handle the intent, a toast with the app-not-found text is shown instead.
 * FileListAdapter sets kind to 0 for thumbnails and 1 for document cards; the two branches run the
 * same steps.
 */
package cleaner;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;

import com.talredor.iquitos.whatswebscan.R;

import app.media.MediaFile;

import util.FileIntents;

import helpers.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class OpenFileClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View onClick) {
        MediaFile mediaFile;
        switch (kind) {
            case 0:
                FileListAdapter fileListAdapter = owner;
                mediaFile = details;
                Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(mediaFile, "$details");
                // With no context there is nothing to start an activity from, so the tap does
                // nothing.
                if (fileListAdapter.context != null) {
                    Context context = fileListAdapter.context;
                    String path = mediaFile.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "details.path");
                    // Only ActivityNotFoundException is caught; startActivity throws it when no
                    // installed app handles the intent.
                    try {
                        context.startActivity(FileIntents.viewFileIntent(context, path, "com.talredor.iquitos.whatswebscan.provider"));
                    } catch (ActivityNotFoundException e) {
                        String message = context.getString(R.string.app_not_found);
                        // The toast is shown only when the string lookup gives a non-null text.
                        if (message != null) {
                            AppHelpers.showToast(message);
                        }
                    }
                    return;
                }
                return;
            default:
                FileListAdapter fileListAdapter2 = owner;
                mediaFile = details;
                Intrinsics.checkNotNullParameter(fileListAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(mediaFile, "$details");
                if (fileListAdapter2.context != null) {
                    Context context2 = fileListAdapter2.context;
                    String path2 = mediaFile.getPath();
                    Intrinsics.checkNotNullExpressionValue(path2, "details.path");
                    try {
                        context2.startActivity(FileIntents.viewFileIntent(context2, path2, "com.talredor.iquitos.whatswebscan.provider"));
                    } catch (ActivityNotFoundException e) {
                        String message2 = context2.getString(R.string.app_not_found);
                        if (message2 != null) {
                            AppHelpers.showToast(message2);
                        }
                    }

                }
        }
    }

    /**
     * 0 when created for a media thumbnail, 1 for a document card; any value other than 0 takes
     * the second branch.
     */
    public final int kind;
    public final MediaFile details;
    public final FileListAdapter owner;
    
        public OpenFileClickListener(final FileListAdapter owner, final MediaFile details, int kind) {
                this.kind = kind;
                this.owner = owner;
                this.details = details;
        }
}
