/*
 * Opens several secondary screens and checks what they show and start. The deleted-messages screen
 * hosts WhatsDeletedFragment with the start fragment from its intent and sends its menu items to
 * settings and help. Status saver hosts its fragment, and help lists its questions with a mail
 * link. Settings saves and applies dark mode. The overlay shows its type's text, turns its switch
 * on after a delay, and stops doing so once destroyed.
 */
package com.talredor.iquitos.mainapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.settings2.AppSettings;

import com.talredor.iquitos.mainapp.settings.DeviceSettings;
import com.talredor.iquitos.mainapp.ui.faq.ReportProblemSpan;
import com.talredor.iquitos.mainapp.ui.help.HelpActivity;
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity;
import com.talredor.iquitos.mainapp.ui.statussaver.fragments.StatusSaverFragment;
import com.talredor.iquitos.mainapp.ui.warm.activities.OverlayActivity;
import com.talredor.iquitos.mainapp.ui.warm.fragments.WhatsDeletedFragment;
import com.talredor.iquitos.mainapp.ui.whatsweb.StatusSaverActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsDeletedActivity;
import com.talredor.iquitos.whatswebscan.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WhatsDeletedScreensTest {
    @Test
    public void whatsDeletedShowsItsFragmentAndItsMenuOpensSettingsAndHelp() {
        // The extra value 2 reaches the fragment unchanged, as getStartFragment shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhatsDeletedActivity.class).putExtra("EXTRA_START_FRAGMENT", 2);
        WhatsDeletedActivity activity = Robolectric.buildActivity(WhatsDeletedActivity.class, intent).setup().get();
        WhatsDeletedFragment fragment = (WhatsDeletedFragment) activity.getSupportFragmentManager().findFragmentByTag(WhatsDeletedFragment.TAG);
        assertEquals(2, fragment.getStartFragment());
        assertTrue(fragment.isVisible());

        // Each menu click starts an activity, and getNextStartedActivity reads them back in order.
        shadowOf(activity).clickMenuItem(R.id.main_menu_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.main_menu_help);
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statusSaverShowsItsFragment() {
        StatusSaverActivity activity = Robolectric.buildActivity(StatusSaverActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(StatusSaverFragment.TAG).isVisible());
    }

    @Test
    public void helpListsNineQuestionsAndItsLinkOpensTheFeedbackMail() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.lvHelp);
        assertEquals(9, list.getExpandableListAdapter().getGroupCount());

        // Group 8 is the last of the nine questions; its single answer child is a Spanned holding
        // a ReportProblemSpan over "here.".
        Spanned answer = (Spanned) list.getExpandableListAdapter().getChild(8, 0);
        ReportProblemSpan[] spans = answer.getSpans(0, answer.length(), ReportProblemSpan.class);
        assertEquals("here.", answer.subSequence(answer.getSpanStart(spans[0]), answer.getSpanEnd(spans[0])).toString());
        // The click starts a chooser whose EXTRA_INTENT is the SENDTO intent with a mailto
        // address.
        spans[0].onClick(list);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void choosingDarkModeInSettingsIsSavedAndApplied() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RadioGroup darkMode = activity.findViewById(R.id.rgDarkMode);
        // With nothing saved, the system default option is checked.
        assertEquals(R.id.rbSystemDefault, darkMode.getCheckedRadioButtonId());

        // check fires the group's change listener, which both saves "dark" and sets the default
        // night mode.
        darkMode.check(R.id.rbDark);
        assertEquals("dark", AppSettings.INSTANCE.getDarkMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void overlayShowsTheLayoutOfItsTypeAndAnimatesTheSwitch() {
        // The setting type is sent as its code under the companion's extra key, and the screen
        // uses it to pick its layout and title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverlayActivity.class)
                .putExtra(DeviceSettings.DeviceSettingType.Companion.getExtraKey(), DeviceSettings.DeviceSettingType.HUAWEI_PROTECTED_APP.getCode());
        OverlayActivity activity = Robolectric.buildActivity(OverlayActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.dialog_protected_app_title), ((TextView) activity.findViewById(R.id.tvDesc)).getText().toString());
        Switch hint = activity.findViewById(R.id.switch_1);
        // The switch starts off; 500 ms of main-looper time lets its delayed toggle run.
        assertEquals(false, hint.isChecked());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(hint.isChecked());
        activity.findViewById(R.id.btnNext).performClick();
        assertTrue(activity.isFinishing());

        // Destroyed without finishing, as on rotation: the switch animates no more.
        ActivityController<OverlayActivity> rotated = Robolectric.buildActivity(OverlayActivity.class, intent).setup();
        hint = rotated.get().findViewById(R.id.switch_1);
        // Pausing, stopping and destroying without finishing matches a configuration change. The
        // state is sampled after destroy and must stay the same through four more seconds, so no
        // pending toggle may fire.
        rotated.pause().stop().destroy();
        boolean checked = hint.isChecked();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(checked, hint.isChecked());
    }
}
