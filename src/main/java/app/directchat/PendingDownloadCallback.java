package app.directchat;

import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity;

import java.lang.ref.WeakReference;

import cd.a_2;

/**
 * Captures a download's arguments so that a() can replay it later; the activity is held weakly, so
 * the download is dropped if the activity has been collected.
 */
public final class PendingDownloadCallback implements a_2 {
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

    @Override // cd.a_2
    public void a() {
        WebViewActivity webViewActivity = this.activityRef.get();
        if (webViewActivity != null) {
            webViewActivity.loadContent(this.url, this.userAgent, this.contentDisposition, this.mimeType, this.contentLength);
        }
    }
}
