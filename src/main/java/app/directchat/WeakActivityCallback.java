package app.directchat;

import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The activity is held weakly so a waiting callback does not keep it alive; once it is collected,
 * invoke() does nothing.
 */
public final class WeakActivityCallback implements Function0<Unit> {
    public final int mode;
    public final boolean allTheWayToShowRevisedRationale;
    public final WeakReference<WebViewActivity> activityRef;

    /**
     * Every mode stores the same two fields; mode only chooses the dialog in invoke(): 0 shows voice
     * retry, any other value shows camera retry.
     */
    public WeakActivityCallback(WebViewActivity activity, boolean allTheWayToShowRevisedRationale, int mode) {
        this.mode = mode;
        if (mode == 1) {
            this.allTheWayToShowRevisedRationale = allTheWayToShowRevisedRationale;
            this.activityRef = new WeakReference<>(activity);
            return;
        }
        this.allTheWayToShowRevisedRationale = allTheWayToShowRevisedRationale;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public Unit invoke() {
        switch (this.mode) {
            case 0: {
                WebViewActivity webViewActivity = this.activityRef.get();
                if (webViewActivity != null) {
                    webViewActivity.showVoiceRetryDialog(this.allTheWayToShowRevisedRationale);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default: {
                WebViewActivity webViewActivity = this.activityRef.get();
                if (webViewActivity != null) {
                    webViewActivity.showCameraRetryDialog(this.allTheWayToShowRevisedRationale);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
