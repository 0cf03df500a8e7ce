package com.talredor.iquitos.mainapp.ui.faq

import android.app.Activity
import android.text.style.ClickableSpan
import android.view.View
import suite.apps.common.main.util.feedback.FeedbackUtils

/** A link that opens the feedback mail to report a problem. */
class ReportProblemSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        FeedbackUtils.sendFeedback(activity, "")
    }
}
