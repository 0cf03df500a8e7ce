/*
 * Robolectric tests of the cleaner screen for one media type. Setup writes test media, opens the
 * activity with an EXTRA_TYPE and waits until both the received and sent pages have items. Helpers
 * find a page by its folder, read its file names, and lay out its list so that row view holders
 * exist. The tests cover date order, the sort chips, deletion, checking a row during a refresh,
 * document colours and view intents.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.talredor.iquitos.mainapp.ui.cleaner.activities.CleanerActivity;
import com.talredor.iquitos.whatswebscan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.MediaFile;
import app.media.MediaType;
import app.media.MessageFolder;
import app.media.WhatsAppMediaRepository;

@RunWith(RobolectricTestRunner.class)
public class CleanerActivityTest {
    private CleanerActivity activity;

    @Before
    public void openImages() throws Exception {
        // Files are written before the activity starts, so its first load sees them.
        CleanerTestMedia.make();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanerActivity.class).putExtra("EXTRA_TYPE", "Images");
        activity = Robolectric.buildActivity(CleanerActivity.class, intent).setup().get();
        // Pages load asynchronously; waiting for both keeps every test from starting on an empty
        // list.
        CleanerTestMedia.waitFor(() -> !page(MessageFolder.RECEIVED).items.isEmpty() && !page(MessageFolder.SENT).items.isEmpty());
    }

    private CleanerFilesFragment page(MessageFolder folder) {
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their direction field, not by tag or position.
            if (fragment instanceof CleanerFilesFragment && ((CleanerFilesFragment) fragment).direction == folder) {
                return (CleanerFilesFragment) fragment;
            }
        }
        // Fails the test when no fragment shows the requested folder.
        throw new AssertionError("no page for " + folder);
    }

    private static List<String> names(CleanerFilesFragment page) {
        List<String> names = new ArrayList<>();
        for (MediaFile file : page.items) {
            names.add(file.getName());
        }
        return names;
    }

    private View row(CleanerFilesFragment page, int position) {
        RecyclerView list = page.getView().findViewById(R.id.rvCleaner);
        // Without a measure and a layout pass in a fixed 1000 by 2000 box the list creates no view
        // holders, and findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsReceivedAndSentFilesApartNewestFirst() throws Exception {
        // The screen title is the EXTRA_TYPE value, and received files start newest first: c, b,
        // a.
        assertEquals("Images", activity.getSupportActionBar().getTitle());
        assertEquals(List.of("c.jpg", "b.jpg", "a.jpg"), names(page(MessageFolder.RECEIVED)));
        assertEquals(List.of("s.jpg"), names(page(MessageFolder.SENT)));

        // A file added under the private folder after the screen has loaded is read straight from
        // the repository, which returns exactly that one file.
        CleanerTestMedia.file("WhatsApp Images/Private/p.jpg", 40, 1000L);
        List<?> hidden = (List<?>) new WhatsAppMediaRepository(cleanerdata.WhatsAppMediaFolder.INSTANCE).loadFiles(MediaType.IMAGE, MessageFolder.PRIVATE, null);
        assertEquals(List.of(new File(cleanerdata.WhatsAppMediaFolder.INSTANCE, "WhatsApp Images/Private/p.jpg")), hidden);
    }

    @Test
    public void sortChipsOrderAndToggleTheDirection() {
        CleanerFilesFragment page = page(MessageFolder.RECEIVED);
        View root = page.getView();
        // The assertions show the rule: switching to another chip keeps the current direction, and
        // clicking the same chip again flips it. Trace: starting descending, name gives c, b, a;
        // name again gives a, b, c; size keeps ascending, giving a, c, b; date keeps ascending,
        // giving a, b, c; date again flips back to c, b, a.
        root.findViewById(R.id.name).performClick();
        assertEquals(List.of("c.jpg", "b.jpg", "a.jpg"), names(page));
        root.findViewById(R.id.name).performClick();
        assertEquals(List.of("a.jpg", "b.jpg", "c.jpg"), names(page));
        root.findViewById(R.id.size).performClick();
        assertEquals(List.of("a.jpg", "c.jpg", "b.jpg"), names(page));
        root.findViewById(R.id.date).performClick();
        assertEquals(List.of("a.jpg", "b.jpg", "c.jpg"), names(page));
        root.findViewById(R.id.date).performClick();
        assertEquals(List.of("c.jpg", "b.jpg", "a.jpg"), names(page));
        // The page's list and the adapter's list must hold the same order, or rows would show
        // stale positions.
        assertEquals(page.items, page.adapter.files);
    }

    @Test
    public void deleteRemovesTheChosenFilesFromDiskAndList() {
        CleanerFilesFragment page = page(MessageFolder.RECEIVED);
        // The first received row is the newest file, c.jpg.
        File chosen = page.items.get(0);
        row(page, 0).findViewById(R.id.checkbox).performClick();
        MaterialButton delete = page.getView().findViewById(R.id.deleteBtn);
        // Checking that row puts its size, 200 B, into the delete button's label.
        assertEquals(activity.getString(R.string.delete_btn_selected_text, "200 B"), delete.getText().toString());

        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so the deletion's results reach the page and the toast is
        // shown.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(chosen.exists());
        assertEquals(List.of("b.jpg", "a.jpg"), names(page));
        // Only the checked file is removed; a.jpg stays on disk.
        assertTrue(new File(cleanerdata.WhatsAppMediaFolder.INSTANCE, "WhatsApp Images/a.jpg").exists());
        assertEquals("Successfully deleted", ShadowToast.getTextOfLatestToast());
        // With nothing selected, the button goes back to its blank label.
        assertEquals(activity.getString(R.string.delete_items_blank), delete.getText().toString());
    }

    @Test
    public void checkingARowWhileTheListRefreshesStillSelectsIt() {
        CleanerFilesFragment page = page(MessageFolder.RECEIVED);
        View checkbox = row(page, 0).findViewById(R.id.checkbox);
        // The list is told its data changed just before the click; the checked row must still
        // count as selected.
        page.adapter.notifyDataSetChanged();
        checkbox.performClick();
        MaterialButton delete = page.getView().findViewById(R.id.deleteBtn);
        assertEquals(activity.getString(R.string.delete_btn_selected_text, "200 B"), delete.getText().toString());
    }

    @Test
    public void documentRowsShowTheirTypeInItsColour() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanerActivity.class).putExtra("EXTRA_TYPE", "Documents");
        activity = Robolectric.buildActivity(CleanerActivity.class, intent).setup().get();
        // The documents test media holds two received files.
        CleanerTestMedia.waitFor(() -> page(MessageFolder.RECEIVED).items.size() == 2);
        TextView extension = row(page(MessageFolder.RECEIVED), 0).findViewById(R.id.tvExt);
        // The first row's extension label is drawn in orange.
        assertEquals(activity.getColor(R.color.orange), extension.getCurrentTextColor());
    }

    @Test
    public void openingAFileGivesAViewIntentThroughTheProvider() {
        CleanerFilesFragment page = page(MessageFolder.RECEIVED);
        // Tapping the first row's image opens c.jpg in another app.
        row(page, 0).findViewById(R.id.ivItem).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The file is shared through the app's FileProvider authority, with a content URI rather
        // than a file path.
        assertEquals("com.talredor.iquitos.whatswebscan.provider", intent.getData().getAuthority());
        assertTrue(intent.getData().getPath().endsWith("/c.jpg"));
        // The MIME type comes from the jpg extension, and the read grant lets the receiving app
        // open the URI.
        assertEquals("image/jpeg", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
