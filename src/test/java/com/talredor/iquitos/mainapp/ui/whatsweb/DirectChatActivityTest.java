/*
 * Drives DirectChatActivity under Robolectric by writing the number and message fields through its
 * view binding and clicking its buttons. Each test then checks one outcome: a started chooser
 * intent, a link on the clipboard, a toast, or a help dialog. setUp builds a fresh activity for
 * every test, so typed text and started intents never carry over. The expected links take the
 * country code the picker has selected instead of a fixed one.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.talredor.iquitos.whatswebscan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DirectChatActivityTest {
    /**
     * Rebuilt by setUp before each test and taken through setup(), so the activity has been
     * created and resumed before any click.
     */
    private DirectChatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DirectChatActivity.class).setup().get();
    }

    /**
     * Writes both input fields through the binding; the clicks that follow act on this text.
     */
    private void type(String number, String message) {
        activity.binding.etWhatsAppNumber.setText(number);
        activity.binding.etWhatsAppMessage.setText(message);
    }

    @Test
    public void sendOpensTheChatWithTheNumberAndTheMessage() {
        // the device's chooser
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        // Adds a chooser activity with a default-category ACTION_CHOOSER filter to the shadow
        // package manager, so the chooser intent that the send button starts can resolve.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(chooser, filter);
        type("987654321", "hi there");

        activity.binding.btnSend.performClick();

        // The started intent is the chooser, and the WhatsApp intent sits inside it as
        // EXTRA_INTENT. The message is form-encoded, so "hi there" becomes "hi+there".
        Intent started = shadowOf(activity).getNextStartedActivity();
        Intent chat = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", chat.getPackage());
        String code = activity.binding.countryCodePicker.getSelectedCountryCode();
        assertEquals("https://api.whatsapp.com/send?phone=" + code + "987654321&text=hi+there", chat.getDataString());
        // The first of the chooser's initial intents is the one aimed at the business package.
        Intent business = (Intent) started.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("com.whatsapp.w4b", business.getPackage());
    }

    @Test
    public void copyPutsTheLinkOnTheClipboard() {
        type("987654321", "hi there");
        activity.binding.btnShare.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String code = activity.binding.countryCodePicker.getSelectedCountryCode();
        assertEquals("https://wa.me/" + code + "987654321?text=hi+there", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void emptyNumberStartsNothing() {
        // A number made only of a space counts as empty, so the click starts no activity and shows
        // the enter-a-number toast.
        type(" ", "hi");
        activity.binding.btnSend.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.enter_a_phone_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpShowsTheHelpDialog() {
        // btnOpen shows the help dialog, whose message view must hold the direct_message_help_ans
        // text.
        activity.binding.btnOpen.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.direct_message_help_ans), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
