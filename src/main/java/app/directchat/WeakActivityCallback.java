package app.directchat;

import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity;

import java.lang.ref.WeakReference;

import cd.a_2;

/**
 * The activity is held weakly so a waiting callback does not keep it alive; once it is collected,
 * a() does nothing.
 */
public final class WeakActivityCallback implements a_2 {
    public final int mode;
    public final boolean allTheWayToShowRevisedRationale;
    public final WeakReference<WebViewActivity> activityRef;

    /**
     * Every mode stores the same two fields; mode only chooses the dialog in a(): 0 shows voice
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

    @Override // cd.a_2
    public void a() {
        switch (this.mode) {
            case 0: {
                WebViewActivity webViewActivity = this.activityRef.get();
                if (webViewActivity != null) {
                    webViewActivity.showVoiceRetryDialog(this.allTheWayToShowRevisedRationale);
                    return;
                }
                return;
            }
            default: {
                WebViewActivity webViewActivity = this.activityRef.get();
                if (webViewActivity != null) {
                    webViewActivity.showCameraRetryDialog(this.allTheWayToShowRevisedRationale);
                    return;
                }
                return;
            }
        }
    }
}
