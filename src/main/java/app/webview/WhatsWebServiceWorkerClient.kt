package app.webview

import android.webkit.ServiceWorkerClient
import com.talredor.iquitos.mainapp.ui.whatsweb.webview.WhatsWebView

/** The page's service workers load their requests as the web view would (nothing is intercepted). */
class WhatsWebServiceWorkerClient(val webView: WhatsWebView) : ServiceWorkerClient()
