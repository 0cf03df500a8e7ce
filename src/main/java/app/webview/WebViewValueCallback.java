package app.webview;

import android.webkit.ValueCallback;

import com.talredor.iquitos.mainapp.ui.whatsweb.webview.WhatsWebView;

/**
 * Runs after a step on the web view: mode 0 after the dark mode helpers are defined toggles dark
 * mode in the page; any other mode, after the cookies are removed, loads the first page again.
 */
public final class WebViewValueCallback<T> implements ValueCallback<T> {
    public final WhatsWebView webView;
    public final int mode;

    public WebViewValueCallback(WhatsWebView webView, int mode) {
        this.webView = webView;
        this.mode = mode;
    }

    @Override
    public void onReceiveValue(T value) {
        if (mode == 0) {
            webView.evaluateJavascript("toggleDarkMode()", null);
        } else {
            webView.loadInitialPage();
        }
    }
}
