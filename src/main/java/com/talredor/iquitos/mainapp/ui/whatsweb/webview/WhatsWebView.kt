/*
 * Wraps a WebView for WhatsApp Web and passes page events to a single
 * OnWhatsWebViewActionListener. It loads a fixed start URL and reads its user agent from remote
 * config. FileChooserChromeClient keeps the page's file-path callback so chosen files can be
 * returned later, and it routes camera or microphone requests with their request codes.
 * WhatsWebViewClient reports each page start. startDownload either has the page read a blob URL
 * itself or hands an ordinary URL to the system DownloadManager.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb.webview

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talredor.iquitos.whatswebscan.R
import org.json.JSONObject
import helpers.AppHelpers

/**
 * The WebView of the WhatsApp Web screen. It hands the page's permission, file chooser and close
 * requests to its action listener and starts the downloads the page offers.
 */
class WhatsWebView @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null
) : WebView(mContext, attrs) {

    /**
     * The host receives request code 2 for the camera, 1 for the microphone and
     * FILE_CHOOSER_REQUEST for files.
     */
    interface OnWhatsWebViewActionListener {
        fun onCameraPermissionRequest(request: PermissionRequest, requestCode: Int)
        fun onAudioPermissionRequest(request: PermissionRequest, requestCode: Int)
        fun onClose()
        fun onShowFileChooser(params: WebChromeClient.FileChooserParams, requestCode: Int)
        fun onUrlChanged(url: String)
    }

    var chromeClient: FileChooserChromeClient? = null
    /**
     * This is null until a listener is set, and every callback below uses ?., so events that
     * arrive earlier are dropped.
     */
    var actionListener: OnWhatsWebViewActionListener? = null

    fun setOnWhatsWebViewActionListener(listener: OnWhatsWebViewActionListener) {
        actionListener = listener
    }

    /** The remote-config user agent; its default is set by the home screen. */
    fun getUserAgent(): String = FirebaseRemoteConfig.getInstance().getString(USER_AGENT_KEY)

    fun loadInitialPage() {
        loadUrl(WHATS_WEB_URL)
    }

    fun refresh() {
        reload()
    }

    /**
     * A blob URL lives only in the page, so the page reads it and hands it as a data URL to the
     * "Android" bridge; any other URL goes to the DownloadManager into Downloads.
     */
    fun startDownload(url: String, userAgent: String, contentDisposition: String?, mimeType: String?) {
        // The name is chosen from the URL, content disposition and MIME type before the branch, so
        // both paths save under the same name.
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        if (url.startsWith("blob:")) {
            // JSONObject.quote turns url and fileName into escaped JavaScript string literals, so
            // quotes inside them cannot break the script. In the page, a data URL such as
            // "data:image/png;base64,AAAA" gives substring(5, 14), which is "image/png". That type
            // is passed to the Android bridge together with the whole data URL and the name.
            evaluateJavascript(
                "(function() {\n" +
                    "  var xhr = new XMLHttpRequest();\n" +
                    "  xhr.open('GET', " + JSONObject.quote(url) + ", true);\n" +
                    "  xhr.responseType = 'blob';\n" +
                    "  xhr.onload = function() {\n" +
                    "    var reader = new FileReader();\n" +
                    "    reader.onloadend = function() {\n" +
                    "      var data = reader.result;\n" +
                    "      Android.getBase64FromBlobData(data, data.substring(5, data.indexOf(';base64,')), " +
                    JSONObject.quote(fileName) + ");\n" +
                    "    };\n" +
                    "    reader.readAsDataURL(xhr.response);\n" +
                    "  };\n" +
                    "  xhr.send();\n" +
                    "})();", null
            )
            // Returning here keeps blob URLs away from DownloadManager, whose Request accepts only
            // http and https URIs.
            return
        }
        // The User-Agent and Cookie headers make the system download carry the same identity and
        // session that the page uses.
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(mimeType)
            .addRequestHeader("User-Agent", userAgent)
            .addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        // The toast only confirms that the download was queued; completion is reported by the
        // system notification set above.
        AppHelpers.showToast(mContext.getString(R.string.downloading_file))
    }

    /** Passes the page's file chooser (code 4321) and camera/microphone requests to the listener. */
    inner class FileChooserChromeClient : WebChromeClient() {
        var filePathCallback: ValueCallback<Array<Uri>>? = null

        override fun onShowFileChooser(
            webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, params: FileChooserParams
        ): Boolean {
            // The callback is kept so the host can hand the chosen files back through it.
            // Returning true tells the WebView that the chooser is handled here.
            this.filePathCallback = filePathCallback
            actionListener?.onShowFileChooser(params, FILE_CHOOSER_REQUEST)
            return true
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            val resources = request.resources
            // Video is checked first, so a request for both camera and microphone goes to the
            // camera handler with code 2. A request for neither is denied at once.
            when {
                resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) ->
                    actionListener?.onCameraPermissionRequest(request, 2)
                resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE) ->
                    actionListener?.onAudioPermissionRequest(request, 1)
                else -> request.deny()
            }
        }

        override fun onCloseWindow(window: WebView) {
            // This runs when the page asks to close its window.
            actionListener?.onClose()
        }
    }

    /** Tells the listener of each page the view starts. */
    inner class WhatsWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // This fires at the start of every page load, before any content arrives, and only
            // after the base class has run.
            actionListener?.onUrlChanged(url)
        }
    }

    companion object {
        const val WHATS_WEB_URL = "https://web.whatsapp.com/"
        const val USER_AGENT_KEY = "user_agent"
        const val FILE_CHOOSER_REQUEST = 4321
    }
}
