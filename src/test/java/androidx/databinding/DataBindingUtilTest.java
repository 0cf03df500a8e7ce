/*
 * A Robolectric test of data binding. It checks that binding fields are the very views in the
 * inflated hierarchy, that pending bindings run when the main looper idles, and that the image and
 * gif page layouts can run their bindings at once.
 */
package androidx.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import app.databinding.MediaPreviewBindingImpl;

import com.talredor.iquitos.whatswebscan.R;

import databinding.ActivityDirectChatBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DataBindingUtilTest {
    @Test
    public void bindsLayoutsOfBothModulesWithTheirViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any layout is inflated so the views resolve against it.
        activity.setTheme(R.style.AppTheme_NoActionBar);

        ActivityDirectChatBinding chat = DataBindingUtil.setContentView(activity, R.layout.activity_direct_chat);
        assertSame(activity.findViewById(R.id.btnSend), chat.btnSend);
        assertSame(activity.findViewById(R.id.countryCodePicker), chat.countryCodePicker);
        assertSame(activity.findViewById(R.id.bannerContainer), chat.bannerInclude.bannerContainer);
        // The included banner layout's root view is itself the banner ad view.
        assertSame(chat.bannerInclude.getRoot(), chat.bannerInclude.bannerAdView);
        // bind on a root that already has a binding returns that binding, not a new one.
        assertSame(chat, DataBindingUtil.bind(chat.getRoot()));

        MediaPreviewBindingImpl preview = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.activity_preview, null, false);
        assertSame(preview.getRoot().findViewById(R.id.viewBg), preview.backgroundView);
        // A freshly inflated binding has not run its first pass yet; idling the main looper runs
        // it.
        assertTrue(preview.hasPendingBindings());
        ShadowLooper.idleMainLooper();
        assertFalse(preview.hasPendingBindings());

        // An image page's first pass may run before the page has set its path.
        for (int page : new int[] {R.layout.list_item_view_pager_image_preview, R.layout.list_item_view_pager_gif_preview}) {
            // The test passes only if this immediate pass throws nothing.
            DataBindingUtil.inflate(LayoutInflater.from(activity), page, null, false).executePendingBindings();
        }
    }
}
