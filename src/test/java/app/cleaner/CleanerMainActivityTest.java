/*
 * Robolectric tests of the cleaner overview. With permissions granted, it lists each media
 * category with its file count and size, shows a total, and opens the category screen when a row
 * is clicked. With permissions refused, it shows a grant button that leads to the app's page in
 * the system settings.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talredor.iquitos.mainapp.ui.cleaner.activities.CleanerActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.CleanerMainActivity;
import com.talredor.iquitos.whatswebscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import permissions.PermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class CleanerMainActivityTest {
    @Test
    public void overviewShowsEachCategoryWithItsCountAndSize() throws Exception {
        CleanerTestMedia.make();
        CleanerMainActivity activity = Robolectric.buildActivity(CleanerMainActivity.class).setup().get();
        CleanerFragment fragment = (CleanerFragment) activity.getSupportFragmentManager().findFragmentByTag(CleanerFragment.TAG);
        // Starting the activity requests every permission in PermissionHelper.PERMISSIONS in a
        // single request.
        assertEquals(PermissionHelper.PERMISSIONS.length,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);

        int granted = PackageManager.PERMISSION_GRANTED;
        // The system dialog never answers under Robolectric, so the result is passed to the
        // fragment directly, with a grant for each of the two entries.
        fragment.onRequestPermissionsResult(0, PermissionHelper.PERMISSIONS, new int[] {granted, granted});
        RecyclerView list = fragment.getView().findViewById(R.id.rvCleaner);
        // Categories load asynchronously; the three rows appear only after that.
        CleanerTestMedia.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Most files first. Images: three pictures and the Sent folder (not the .nomedia file), 650 B.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.btnGrantPermission).getVisibility());
        assertEquals("Images 4 files Size: 650 B", row(list, 0));
        assertEquals("Documents 2 files Size: 15 B", row(list, 1));
        assertEquals("Videos 1 files Size: 1.0 kB", row(list, 2));
        // The header total covers all three categories and uses the same short size format as the
        // rows.
        assertEquals("1.7 kB", ((TextView) fragment.getView().findViewById(R.id.tvTotalSize)).getText().toString());

        // Clicking the first row opens CleanerActivity with that row's category, Images, as
        // EXTRA_TYPE, the same extra CleanerActivityTest uses to open a category.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Images", next.getStringExtra("EXTRA_TYPE"));
    }

    @Test
    public void aRefusedPermissionShowsTheGrantButtonThatOpensTheAppSettings() {
        CleanerMainActivity activity = Robolectric.buildActivity(CleanerMainActivity.class).setup().get();
        CleanerFragment fragment = (CleanerFragment) activity.getSupportFragmentManager().findFragmentByTag(CleanerFragment.TAG);
        int denied = PackageManager.PERMISSION_DENIED;
        fragment.onRequestPermissionsResult(0, PermissionHelper.PERMISSIONS, new int[] {denied, denied});

        View grant = fragment.getView().findViewById(R.id.btnGrantPermission);
        assertEquals(View.VISIBLE, grant.getVisibility());
        grant.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent's data ends with the package name, so it opens this app's details
        // page.
        assertTrue(settings.getData().toString().endsWith(activity.getPackageName()));
    }

    private static String row(RecyclerView list, int position) {
        // A measure and layout pass is needed before the list has view holders to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Joins the title, count and size with spaces so one string checks a whole row.
        return ((TextView) row.findViewById(R.id.tvTitle)).getText() + " " + ((TextView) row.findViewById(R.id.tvTotalNoFiles)).getText()
                + " " + ((TextView) row.findViewById(R.id.tvTotalFilesSize)).getText();
    }
}
