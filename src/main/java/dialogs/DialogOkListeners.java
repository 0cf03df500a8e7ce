package dialogs;

import android.content.DialogInterface;

/** The OK buttons of the WhatsApp Web screen's information dialogs: each just closes its dialog. */
public final class DialogOkListeners {
    public static final DialogInterface.OnClickListener howItWorks = (dialog, which) -> dialog.dismiss();
    public static final DialogInterface.OnClickListener voiceRetry = howItWorks;
    public static final DialogInterface.OnClickListener cameraRetry = howItWorks;

    private DialogOkListeners() {}
}
