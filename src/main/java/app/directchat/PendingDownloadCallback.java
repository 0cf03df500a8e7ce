package app.directchat;

import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Captures a download's arguments so that invoke() can replay it later; the activity is held weakly, so
 * the download is dropped if the activity has been collected.
 */
public final class PendingDownloadCallback implements Function0<Unit> {
    public final WeakReference<WebViewActivity> activityRef;

    public final long contentLength;

    public final String contentDisposition;

    public final String mimeType;

    public final String url;

    public final String userAgent;

    public PendingDownloadCallback(WebViewActivity webViewActivity, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
        this.contentLength = contentLength;
        this.activityRef = new WeakReference<>(webViewActivity);
    }

    @Override
    public Unit invoke() {
        WebViewActivity webViewActivity = this.activityRef.get();
        if (webViewActivity != null) {
            webViewActivity.loadContent(this.url, this.userAgent, this.contentDisposition, this.mimeType, this.contentLength);
        }
        return Unit.INSTANCE;
    }
}
