/*
 * Hosts a WebView-based page inside an ad-supported activity that bridges the page's camera,
 * microphone and file requests to Android permissions and pickers. onCreate configures the WebView
 * and its clients, and the view reports events back through the OnWhatsWebViewActionListener
 * callbacks implemented here. Permission requests go out with codes 1, 2 and 3, and
 * onRequestPermissionsResult runs the callback stored in PermissionState for that code and then
 * clears it. Keyboard blocking and fullscreen are held in the keyboardEnabled and fullscreen
 * fields. Keyboard blocking is also persisted through AppSettings and re-applied on every resume.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.PermissionRequest
import android.webkit.ServiceWorkerController
import android.webkit.WebChromeClient
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talredor.iquitos.mainapp.ui.whatsweb.webview.WhatsWebView
import com.talredor.iquitos.whatswebscan.R
import ads.AdBaseActivity
import ads.AdBannerHolder
import ads.AdTouchListener
import app.directchat.ViewClickListener
import app.directchat.WebDialogClickListener
import app.directchat.WebDownloadListener
import app.directchat.WeakActivityCallback
import app.permissions.PermissionState
import app.settings2.AppSettings
import app.tokens.AdRequestTokens
import app.webview.WebViewValueCallback
import app.webview.JavaScriptInterface
import app.webview.WhatsWebServiceWorkerClient
import config.FetchCompleteListener
import databinding.ActivityWebViewBinding
import dialogs.DialogButtonListeners
import helpers.AppHelpers
import permissions.dispatcher.PermissionUtils

class WebViewActivity : AdBaseActivity(), WhatsWebView.OnWhatsWebViewActionListener {

    /**
     * Exposed as a plain field to Java callers; once set by enterFullscreen, it makes every
     * regained window focus re-apply the immersive flags.
     */
    @JvmField var fullscreen = false
    /**
     * Mirrors the persisted keyboard setting; onResume reloads it and toggleKeyboard writes it
     * back.
     */
    var keyboardEnabled = false

    /**
     * Both ad unit ids are read once when the activity object is built, and the ad property
     * getters below return these cached values.
     */
    private val bannerUnitId = AdRequestTokens.getAdRequestTokenA(3)
    private val interstitialUnitId = AdRequestTokens.getAdRequestTokenB(4)

    var lastUpdateTime: Long = 0
    var scale: Float = 0F

    lateinit var binding: ActivityWebViewBinding

    /**
     * Grants the page video capture only when CAMERA is already held. Otherwise the page request
     * is denied at once, so the page has to ask again after the user acts. If the whole
     * PermissionState.camera set is already granted, a retry dialog says so. If not, a callback is
     * stored and the system prompt is raised with code 2, which onRequestPermissionsResult
     * matches.
     */
    override fun onCameraPermissionRequest(
        request: PermissionRequest, requestCode: Int
    ) {
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA)) {
            request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        } else {
            request.deny()
            if (PermissionUtils.hasSelfPermissions(this, *PermissionState.camera)) {
                showCameraRetryDialog(true)
            } else {
                PermissionState.cameraCallback = WeakActivityCallback(this, true, 1)
                ActivityCompat.requestPermissions(this, PermissionState.camera, 2)
            }
        }
    }

    /**
     * Same flow as the camera request, but for RECORD_AUDIO, the PermissionState.audio set, the
     * voice retry dialog and request code 1.
     */
    override fun onAudioPermissionRequest(
        request: PermissionRequest, requestCode: Int
    ) {
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
        } else {
            request.deny()
            if (PermissionUtils.hasSelfPermissions(this, *PermissionState.audio)) {
                showVoiceRetryDialog(true)
            } else {
                PermissionState.audioCallback = WeakActivityCallback(this, true, 0)
                ActivityCompat.requestPermissions(this, PermissionState.audio, 1)
            }
        }
    }

    override fun onClose() {
        finish()
    }

    override fun onShowFileChooser(
        params: WebChromeClient.FileChooserParams, requestCode: Int
    ) {
        // The request code passed in decides whether onActivityResult later routes the picked
        // files back to the page.
        startActivityForResult(params.createIntent(), requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // With no chrome client there is no pending page callback to answer, so the result is
        // dropped.
        val chromeClient = binding.whatsWebView.chromeClient ?: return
        val filePathCallback = chromeClient.filePathCallback

        // Only results carrying this code reach the page's file callback, so onShowFileChooser
        // must be called with FILE_CHOOSER_REQUEST. A cancel or an empty result still answers the
        // callback, with null.
        if (requestCode == WhatsWebView.FILE_CHOOSER_REQUEST) {
            val clipData = intent?.clipData
            if (resultCode == Activity.RESULT_CANCELED || (intent?.data == null && clipData == null)) {
                filePathCallback?.onReceiveValue(null)
            } else {
                // Several chosen files come as clip data, a single one as intent.data.
                val uris = clipData?.let { clip -> Array(clip.itemCount) { clip.getItemAt(it).uri } }
                // When clip data is absent, the earlier check guarantees intent.data is non-null
                // here, so the double bang cannot throw on that path.
                filePathCallback?.onReceiveValue(uris ?: arrayOf(intent!!.data!!))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // ADJUST_RESIZE shrinks the layout when the soft keyboard opens, so the page's input area
        // stays visible above it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.whatsWebView.apply {

            try {
                // The client is stored on the view as well as installed, because onActivityResult
                // reads its filePathCallback back through binding.whatsWebView.chromeClient.
                chromeClient = FileChooserChromeClient()

                webChromeClient = chromeClient
                webViewClient = WhatsWebViewClient()

                settings.apply {
                    loadWithOverviewMode = true
                    useWideViewPort = true

                    builtInZoomControls = true
                    displayZoomControls = false

                    databaseEnabled = true

                    domStorageEnabled = true

                    javaScriptEnabled = true

                    // Replaces the default WebView user agent with the one the custom view
                    // supplies.
                    userAgentString = binding.whatsWebView.getUserAgent()
                }

                scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                isScrollbarFadingEnabled = true

                // Page scripts can reach this object as the global name "Android".
                addJavascriptInterface(
                    JavaScriptInterface(mContext), "Android"
                )

                // The service worker client is only set on API 24 and above. An
                // AbstractMethodError from that call is swallowed so setup continues.
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        ServiceWorkerController.getInstance().setServiceWorkerClient(
                            WhatsWebServiceWorkerClient(this)
                        )
                    } catch (ignored: AbstractMethodError) {
                    }
                }

                setDownloadListener(WebDownloadListener(this, 1))
            } catch (e: Exception) {
                // Every setup failure is reported. The activity only closes, with a retry toast,
                // when the message contains the lowercase text "webview"; any other failure leaves
                // the activity open with a partly configured view.
                FirebaseCrashlytics.getInstance().recordException(e)
                e.message?.let {
                    if (it.contains("webview")) {
                        val message = mContext.getString(R.string.try_again)
                        AppHelpers.showToast(message)
                        this@WebViewActivity.onClose()
                    }
                }
            }

            // Set after the try block, so this listener replaces the one installed inside it
            // whenever setup did not throw.
            setDownloadListener(WebDownloadListener(this@WebViewActivity, 0))
            setOnWhatsWebViewActionListener(this@WebViewActivity)
            setOnTouchListener(AdTouchListener(this@WebViewActivity, 1))

            // On recreation the page is not reloaded here; onRestoreInstanceState later restores
            // the saved WebView state instead.
            if (savedInstanceState == null) {
                loadInitialPage()
            }
        }

        binding.fab.setOnClickListener(
            ViewClickListener(
                this, 1
            )
        )

        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // Passing the activity scopes the completion listener to this activity's lifecycle.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, FetchCompleteListener.INSTANCE)
    }

    /**
     * Hands the content straight to the view's startDownload. The time argument is not passed on.
     */
    fun loadContent(mimeType: String, encoding: String, history: String, data: String, time: Long) {
        binding.whatsWebView.startDownload(mimeType, encoding, history, data)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.webview_menu, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch returns true, including unknown ids, so the superclass never handles a menu
        // item.
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.webview_how_it_works -> {
                // Cancelable, with a single OK button.
                val howItWorksAlert = AlertDialog.Builder(this).setTitle(
                    getString(R.string.how_it_works)
                ).setMessage(
                    getString(R.string.whats_web_how_it_works)
                ).setCancelable(true).setPositiveButton(
                    getString(R.string.ok), DialogButtonListeners.ok
                )

                howItWorksAlert.show()
                true
            }
            R.id.webview_menu_toggle_night_mode -> {
                val webView = binding.whatsWebView
                // Defines the dark mode helpers in the page; the callback receives the result
                webView.evaluateJavascript(
                    "function toggleDarkMode() {\n    try {\n        if(!isDarkModeEnabled()) {\n            enableDarkMode()\n        } else {\n            disableDarkMode()\n        }\n    } catch(err) {\n        \n    }\n}\nfunction isDarkModeEnabled() {\n    try {\n        var classes = document.body.getAttribute('class').split(' ');\n        return classes.indexOf('dark') > -1;\n    } catch(err) {\n        return false\n    }\n}\nfunction enableDarkMode() {\n    try {\n        document.body.setAttribute(\n            'class', \n            document.body.getAttribute('class')\n                .split(' ')\n                .concat('dark')\n                .join(' ')\n        )\n    } catch(err) {\n        \n    }\n}\nfunction disableDarkMode() {\n    try {\n        document.body.setAttribute(\n            'class', \n            document.body.getAttribute('class')\n                .split(' ')\n                .filter(function(c) {\n                    return c !== \"dark\"\n                })\n                .join(' ')\n        )\n    } catch(err) {\n        \n    }\n}",
                    WebViewValueCallback(webView, 0)
                )
                true
            }
            R.id.webview_menu_toggle_keyboard -> {
                toggleKeyboard(!keyboardEnabled)
                true
            }
            R.id.webview_fullscreen -> {
                enterFullscreen()
                true
            }
            R.id.webview_menu_refresh -> {
                // Offers two recovery actions: the positive button runs WebDialogClickListener
                // variant 0 and the negative button runs variant 1.
                MaterialAlertDialogBuilder(
                    this
                ).apply {
                    setTitle(getString(R.string.reset_reload))
                    setMessage(getString(R.string.reload_warning))
                    setPositiveButton(
                        getString(R.string.reset_only), WebDialogClickListener(this@WebViewActivity, 0)
                    )
                    setNegativeButton(
                        getString(R.string.reload_only),
                        WebDialogClickListener(
                            this@WebViewActivity, 1
                        )
                    )
                }.show()
                true
            }
            else -> true
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView along with the activity; onResume resumes it.
        binding.whatsWebView.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Request codes 1, 2 and 3 match the audio, camera and storage requests. For each code,
        // the stored callback runs only if every result is granted. Otherwise a toast explains
        // which permission is needed. The callback is cleared in both cases, so a second result
        // for the same code does nothing.
        if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PermissionState.audioCallback?.let {
                    it.invoke()
                }
            } else {
                AppHelpers.showToast(getString(R.string.audio_perm_reqd))
            }
            PermissionState.audioCallback = null
        } else if (requestCode == 2) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PermissionState.cameraCallback?.let {
                    it.invoke()
                }
            } else {
                AppHelpers.showToast(getString(R.string.camera_perm_reqd))
            }
            PermissionState.cameraCallback = null
        } else if (requestCode == 3) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PermissionState.storageCallback?.let {
                    it.invoke()
                }
            } else {
                AppHelpers.showToast(getString(R.string.storage_perm_reqd))
            }
            PermissionState.storageCallback = null
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Runs after onCreate, which skipped loadInitialPage because a saved bundle existed, so
        // the WebView's history comes from this bundle.
        binding.whatsWebView.restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        binding.whatsWebView.onResume()

        // Reads the persisted flag with the tenth AppSettings property. When keyboard input is
        // off, it is blocked again on every resume, which also shows the blocked message each
        // time.
        keyboardEnabled = AppSettings.keyboardEnabled.getValue(AppSettings.properties[9])
        if (!keyboardEnabled) {
            toggleKeyboard(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the WebView's state here is what lets onRestoreInstanceState rebuild the page
        // after recreation.
        binding.whatsWebView.saveState(outState)
    }

    override fun onUrlChanged(url: String) {

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Re-applies the immersive flags whenever the window regains focus while fullscreen is
        // set, so fullscreen returns after a dialog or another window takes focus.
        if (hasFocus && fullscreen) {
            enterFullscreen()
        }
    }

    override fun getBannerContainer(): AdBannerHolder {
        return AdBannerHolder(binding.bannerInclude.bannerAdView, binding.bannerInclude.bannerContainer)
    }

    @Suppress("SameReturnValue")
    override val bannerAdUnitId: String get() {
        return bannerUnitId
    }

    override val interstitialAdUnitId: String get() {
        return interstitialUnitId
    }

    override val isAdsEnabled: Boolean get() {
        // Ads are shown unless the full version is enabled.
        return !AppSettings.INSTANCE.isFullVersionEnabled()
    }

    /**
     * Keyboard input is controlled through the container's descendant focusability rather than the
     * WebView itself. Enabling only changes focusability and shows the unblocked message when the
     * container was blocking. Otherwise it just stores the flag. Disabling always blocks, shows
     * the blocked message, moves focus to the container and hides any open soft keyboard. Either
     * way the flag is saved to settings.
     */
    fun toggleKeyboard(enable: Boolean) {
        keyboardEnabled = enable

        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (enable && binding.webViewContainer.descendantFocusability == ViewGroup.FOCUS_BLOCK_DESCENDANTS) {
            binding.webViewContainer.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

            showMessage(
                this, getString(R.string.keyboard_unblocked)
            )

            AppSettings.keyboardEnabled.setValue(AppSettings.properties[9], enable)
            return
        }

        if (!enable) {
            // With FOCUS_BLOCK_DESCENDANTS the WebView cannot take focus, so taps in page inputs
            // no longer open the keyboard.
            binding.webViewContainer.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            showMessage(
                this, getString(R.string.keyboard_blocked)
            )

            // Focus is moved to the container first, so the window token used to hide the keyboard
            // belongs to a focused view.
            binding.webViewContainer.requestFocus()
            inputMethodManager.hideSoftInputFromWindow(binding.webViewContainer.windowToken, 0)
        }

        AppSettings.keyboardEnabled.setValue(AppSettings.properties[9], enable)
    }

    private fun enterFullscreen() {
        // The floating button is shown while the toolbar is gone.
        binding.fab.show()
        binding.toolbar.visibility = View.GONE
        // Plain IMMERSIVE keeps the bars hidden until the user swipes. That swipe leaves the
        // toolbar hidden, because the fullscreen flag stays set.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE)
        fullscreen = true
    }

    /**
     * Shown only when status is true; the OK button uses the shared DialogButtonListeners.ok
     * listener.
     */
    fun showVoiceRetryDialog(status: Boolean) {

        if (status) {
            val retryVoiceDialog = AlertDialog.Builder(this).setTitle(
                getString(R.string.retry_sending_voice_message)
            ).setMessage(
                getString(R.string.message_retry_sending_voice_message)
            ).setCancelable(true).setPositiveButton(
                getString(R.string.ok), DialogButtonListeners.ok
            )

            retryVoiceDialog.show()
        }
    }

    /**
     * Camera counterpart of showVoiceRetryDialog, also shown only when status is true.
     */
    fun showCameraRetryDialog(status: Boolean) {

        if (status) {
            val retryCameraDialog = AlertDialog.Builder(this).setTitle(
                getString(R.string.retry_camera_capture)
            ).setMessage(
                getString(R.string.message_retry_camera_capture)
            ).setCancelable(true).setPositiveButton(
                getString(R.string.ok), DialogButtonListeners.ok
            )

            retryCameraDialog.show()
        }
    }


    companion object {

        const val INITIAL_STATE = 0

        /**
         * Defaults to a toast. With isSnackbar set, it shows a short snackbar on the web view
         * container with a dismiss action.
         */
        fun showMessage(activity: WebViewActivity, message: String, isSnackbar: Boolean = false) {
            if (isSnackbar) {
                val snackbar = Snackbar.make(activity.binding.webViewContainer, message, Snackbar.LENGTH_SHORT)
                snackbar.setAction(
                    activity.getString(R.string.dismiss),
                    ViewClickListener(snackbar, 0)
                )
                val color = Color.parseColor("#075E54")
                ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
                snackbar.show()
            } else {
                AppHelpers.showToast(message)
            }
        }
    }
}
