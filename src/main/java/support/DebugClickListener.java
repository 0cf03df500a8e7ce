package support;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.main.core.data.db.entities.messages.ChatMessage;

import com.talredor.iquitos.mainapp.DebugActivity;
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity;

import data.AppRepository;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

/** The debug screen's buttons: 0 writes test messages into the store, 1 opens the settings. */
public final class DebugClickListener implements View.OnClickListener {
    private final DebugActivity activity;
    private final int mode;

    public DebugClickListener(DebugActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            AppRepository repository = KodeinAwareKt.getDirect(activity).Instance(TypesKt.TT(AppRepository.class), null);
            long time = System.currentTimeMillis();
            // Three test chats of five messages each; every third message is marked deleted and
            // every second one holds the word "test".
            for (int chat = 1; chat <= 3; chat++) {
                for (int i = 1; i <= 5; i++) {
                    String text = (i % 2 == 0 ? "A test message " : "Message ") + i + " in chat " + chat;
                    repository.insertChatMessage(new ChatMessage(null, "Test chat " + chat, text, time + chat * 10 + i, i % 3 == 0));
                }
            }
            Toast.makeText(activity, "Test messages generated", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        }
    }
}
