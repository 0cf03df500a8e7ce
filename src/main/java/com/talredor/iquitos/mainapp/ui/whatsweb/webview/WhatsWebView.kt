package com.talredor.iquitos.mainapp.ui.whatsweb.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web view of the WhatsApp Web screen (layout activity_web_view). */
class WhatsWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
