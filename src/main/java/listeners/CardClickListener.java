/*
 * Opens the screen picked by an integer mode fixed at construction, so one class serves every
 * card. Each click starts a new activity from the home activity, except mode 1, which goes through
 * a static helper on WhatsWebMainActivity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.CleanerMainActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.DirectChatActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.StatusSaverActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;

/**
 * The home screen's cards: 0 WhatsApp Web, 1 WhatsDeleted, 2 Status Saver, 3 Cleaner, 4 Direct
 * Chat, any other the premium purchase that removes the ads.
 */
public final class CardClickListener implements View.OnClickListener {
    private final int mode;
    private final WhatsWebMainActivity activity;

    public CardClickListener(int mode, WhatsWebMainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Modes 0 to 4 each return right after starting their screen. Any other value, such as 5
        // or -1, reaches default and opens PurchasePremiumActivity, so an unexpected mode opens
        // the purchase screen rather than failing.
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, WebViewActivity.class));
                return;
            case 1:
                WhatsWebMainActivity.openWhatsDeleted(activity);
                return;
            case 2:
                activity.startActivity(new Intent(activity, StatusSaverActivity.class));
                return;
            case 3:
                activity.startActivity(new Intent(activity, CleanerMainActivity.class));
                return;
            case 4:
                activity.startActivity(new Intent(activity, DirectChatActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, PurchasePremiumActivity.class));
        }
    }
}
