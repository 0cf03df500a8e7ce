/*
 * A WebView DownloadListener whose mode, fixed at construction, decides what target is. In mode 0
 * target is a WebViewActivity: below SDK 29 the download waits on the permissions in
 * PermissionState.DOWNLOAD_PERMISSIONS. It either calls loadContent at once or parks a
 * PendingDownloadCallback in PermissionState.storageCallback and requests the permissions. In any
 * other mode target is a WhatsWebView, and the download goes to startDownload.
 */
package app.directchat;

import android.os.Build;
import android.webkit.DownloadListener;

import androidx.core.app.ActivityCompat;

import app.permissions.PermissionState;
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.webview.WhatsWebView;

import java.util.Arrays;

import permissions.dispatcher.PermissionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WebDownloadListener implements DownloadListener {
    public final int mode;

    public final Object target;

    public WebDownloadListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        switch (this.mode) {
            case 0: {
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // On SDK 29 and above no permission is checked, and the download goes straight to
                // loadContent.
                if (Build.VERSION.SDK_INT >= 29) {
                    webViewActivity.loadContent(url, userAgent, contentDisposition, mimeType, contentLength);
                    return;
                }
                // storageCallback is a single static slot, so a second download started before the
                // permission result replaces the first.
                String[] permissions = PermissionState.DOWNLOAD_PERMISSIONS;
                // Arrays.copyOf passes a copy of the shared array to the varargs check.
                if (PermissionUtils.hasSelfPermissions(webViewActivity, Arrays.copyOf(permissions, permissions.length))) {
                    webViewActivity.loadContent(url, userAgent, contentDisposition, mimeType, contentLength);
                    return;
                } else {
                    // Ask for the permissions first and resume the download once they are granted
                    PermissionState.storageCallback = new PendingDownloadCallback(webViewActivity, url, userAgent, contentDisposition, mimeType, contentLength);
                    // Request code 3 identifies this request when the activity receives the
                    // permission result.
                    ActivityCompat.requestPermissions(webViewActivity, permissions, 3);
                    return;
                }
            }
            default: {
                WhatsWebView webView = (WhatsWebView) this.target;
                Intrinsics.checkNotNullParameter(webView, "this$0");
                // contentLength is not passed on in this mode.
                webView.startDownload(url, userAgent, contentDisposition, mimeType);
                return;
            }
        }
    }
}
