/*
 * Checks the preview of recovered media. Two image records are stored, each backed by a small file
 * in the app's files folder, and the preview opens on one of them by id. Save, delete and share
 * are then checked against the gallery folder, the store and the started intent. The activity
 * reads the store in the background, so each step idles the main looper until the expected state
 * appears.
 */
package com.talredor.iquitos.mainapp.ui.warm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;

import com.talredor.iquitos.data.recovery.database.entities.MediaItem;
import com.talredor.iquitos.data.recovery.database.entities.MediaType;
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity;
import com.talredor.iquitos.whatswebscan.R;

import data.AppRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecoveredMediaPreviewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A separate repository over the same app context, used to seed the store the activity reads
     * and to inspect it afterwards.
     */
    private final AppRepository repository = new AppRepository(context);
    private MediaItem photo;
    private MediaItem note;

    @Before
    public void storeTwoRecoveredFiles() throws Exception {
        // Robolectric's MIME map starts without this mapping, and the share test expects
        // image/jpeg for .jpg.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        // The id starts null; after insertMediaItem the item carries the id that openOnPhoto sends
        // in the intent.
        photo = new MediaItem(null, file("photo.jpg").getPath(), MediaType.IMAGE);
        repository.insertMediaItem(photo);
        note = new MediaItem(null, file("note.jpg").getPath(), MediaType.IMAGE);
        repository.insertMediaItem(note);
    }

    private File file(String name) throws Exception {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file holds its own name as bytes, so it exists with some content.
            out.write(name.getBytes());
        }
        return file;
    }

    /** Opens the preview on the photo's page (the store lists the newest first, so it is the second page). */
    private RecoveredMediaPreviewActivity openOnPhoto() throws Exception {
        Intent intent = new Intent(context, RecoveredMediaPreviewActivity.class).putExtra("EXTRA_MEDIA_ID", photo.getId());
        RecoveredMediaPreviewActivity activity = Robolectric.buildActivity(RecoveredMediaPreviewActivity.class, intent).setup().get();
        // The photo is inserted before the note, so a page index of 1 shows that the activity
        // moved to the given id's page rather than staying on the first.
        waitFor(() -> activity.getMedias().size() == 2);
        assertEquals(1, activity.pager.getCurrentItem());
        return activity;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }

    @Test
    public void saveCopiesTheItemOfTheGivenIdIntoTheGallery() throws Exception {
        RecoveredMediaPreviewActivity activity = openOnPhoto();
        activity.findViewById(R.id.ivSave).performClick();
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.jpg");
        // Save copies the file, keeping its name, into the public Pictures folder, then shows the
        // success toast.
        waitFor(copy::exists);
        waitFor(() -> "Successfully saved in Gallery".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deleteAfterConfirmationRemovesFileAndRecord() throws Exception {
        RecoveredMediaPreviewActivity activity = openOnPhoto();
        activity.findViewById(R.id.ivDelete).performClick();
        // Delete first asks for confirmation, and the file still exists until the positive button
        // is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(photo.getFile().exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.getMedias().size() == 1);
        assertFalse(photo.getFile().exists());
        // Only the note's record remains in the store.
        assertEquals(1, repository.getMediaItems().size());
        assertEquals(note.getId(), repository.getMediaItems().get(0).getId());
    }

    @Test
    public void shareSendsTheFileWithItsType() throws Exception {
        RecoveredMediaPreviewActivity activity = openOnPhoto();
        activity.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority and its files path, not a
        // plain file path.
        assertEquals("content://com.talredor.iquitos.whatswebscan.provider/files/photo.jpg", uri.toString());
    }
}
