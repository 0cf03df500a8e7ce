/*
 * Checks captured chat messages end to end. Before each test the debug screen generates sample
 * chats into the store. Each test opens a screen and waits for the background read to fill its
 * list. It then acts on the list and waits again until the store or the list shows the change. The
 * repository from the debug screen's Kodein container is used to read the store directly.
 */
package com.talredor.iquitos.mainapp.ui.warm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.data.db.entities.messages.ChatMessage;

import com.google.android.material.chip.Chip;
import com.talredor.iquitos.mainapp.DebugActivity;
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity;
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity;
import com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity;
import com.talredor.iquitos.whatswebscan.R;

import data.AppRepository;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CapturedMessagesTest {
    private AppRepository repository;

    /**
     * btnGenerateMessages fills the store; the preference button must open SettingsActivity.
     */
    @Before
    public void generateMessagesOnTheDebugScreen() {
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        debug.findViewById(R.id.btnGenerateMessages).performClick();
        debug.findViewById(R.id.btnPreferenceDebugScreen).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
        repository = KodeinAwareKt.getDirect(debug).Instance(TypesKt.TT(AppRepository.class), null);
    }

    /** Runs the main looper until the condition holds; the store is read on a background thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms gives about five seconds. The final check makes a timeout fail
        // the test instead of passing silently.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private ChatActivity openChat(String name) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("WAChat Name", name);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvNotifMessages);
        // Waiting for a bound view holder at position 0, not just the count, means the list is
        // laid out and its rows can be read and clicked.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    @Test
    public void generatedMessagesShowInTheirChatAndTheChipKeepsOnlyTheDeleted() throws InterruptedException {
        ChatActivity activity = openChat("Test chat 1");
        RecyclerView list = activity.findViewById(R.id.rvNotifMessages);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMessage);
        assertEquals("Message 1 in chat 1", first.getText().toString());

        ((Chip) activity.findViewById(R.id.chipOnlyDeleted)).setChecked(true);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void markAndDeleteChangeTheStore() throws InterruptedException {
        ChatActivity activity = openChat("Test chat 2");
        RecyclerView list = activity.findViewById(R.id.rvNotifMessages);
        // btnMark toggles the deleted flag of the first row's message: the first click sets it,
        // and the second clears it. Each change reaches the store later, hence the waits.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMark).performClick();
        waitFor(() -> repository.getChatMessages("Test chat 2").get(0).isDeleted());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMark).performClick();
        waitFor(() -> !repository.getChatMessages("Test chat 2").get(0).isDeleted());

        // Row 1 holds the message starting "A test message 2 ", and deleting it takes the chat
        // from five stored messages to four.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnDelete).performClick();
        waitFor(() -> repository.getChatMessages("Test chat 2").size() == 4);
        List<ChatMessage> left = repository.getChatMessages("Test chat 2");
        assertFalse(left.stream().anyMatch(m -> m.getMessage().startsWith("A test message 2 ")));
    }

    @Test
    public void keywordChatsAreListedAndTheSwitchSavesTheKeywordState() throws InterruptedException {
        // The keyword and its monitoring state arrive as extras; with monitoring on, the
        // notification text starts in its on form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeywordChatActivity.class)
                .putExtra("Keyword Name", "test").putExtra("Monitoring Status", true);
        KeywordChatActivity activity = Robolectric.buildActivity(KeywordChatActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvKeywordChats);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        TextView notifText = activity.findViewById(R.id.tvNotifText);
        assertEquals(activity.getString(R.string.watcher_notif_text_on), notifText.getText().toString());

        // The switch changes the text at once, but muting the keyword in the store happens later.
        activity.findViewById(R.id.switchNotif).performClick();
        assertEquals(activity.getString(R.string.watcher_notif_text_off), notifText.getText().toString());
        waitFor(() -> repository.getKeyword("test") != null && repository.getKeyword("test").getMuted());

        // Clicking a keyword chat row starts a chat screen given both the keyword and that chat's
        // name.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("test", chat.getStringExtra("Keyword Name"));
        assertEquals("Test chat 3", chat.getStringExtra("WAChat Name"));

        // The toolbar's home item finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
