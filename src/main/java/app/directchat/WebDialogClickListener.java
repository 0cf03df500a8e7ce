/*
 * A DialogInterface.OnClickListener bound to one WebViewActivity, whose mode picks the action when
 * a dialog button is pressed. Mode 0 wipes the web view's history, cache, web storage and cookies;
 * any other mode calls refresh() on the web view. Both branches read the activity's binding and
 * throw if it has not been set yet.
 */
package app.directchat;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import databinding.ActivityWebViewBinding;
import app.webview.WebViewValueCallback;
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.webview.WhatsWebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final WebViewActivity activity;

    public WebDialogClickListener(WebViewActivity webViewActivity, int mode) {
        this.mode = mode;
        this.activity = webViewActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                WebViewActivity webViewActivity = this.activity;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                ActivityWebViewBinding binding = webViewActivity.binding;
                if (binding != null) {
                    WhatsWebView whatsWebView = binding.whatsWebView;
                    whatsWebView.clearHistory();
                    // Passing true also deletes the disk cache, not only the in-memory one.
                    whatsWebView.clearCache(true);
                    // evaluateJavascript runs in the page that is loaded now, so this clears only
                    // that origin's localStorage; deleteAllData on the next line covers every
                    // origin.
                    whatsWebView.evaluateJavascript("localStorage.clear()", null);
                    WebStorage.getInstance().deleteAllData();
                    // Cookie removal is asynchronous; the WebViewValueCallback built with mode 1
                    // receives its Boolean result when it finishes.
                    CookieManager.getInstance().removeAllCookies(new WebViewValueCallback(whatsWebView, 1));
                    // flush asks CookieManager to write its current cookie state to persistent
                    // storage.
                    CookieManager.getInstance().flush();
                    return;
                }
                // A null binding is a hard failure: an UninitializedPropertyAccessException is
                // thrown.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                WebViewActivity webViewActivity = this.activity;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                ActivityWebViewBinding binding = webViewActivity.binding;
                if (binding != null) {
                    binding.whatsWebView.refresh();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
