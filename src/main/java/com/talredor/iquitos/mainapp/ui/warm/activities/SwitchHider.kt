package com.talredor.iquitos.mainapp.ui.warm.activities

import android.view.View
import android.widget.Switch

/** Shows the switch again once its hidden state change is done. */
class SwitchHider(private val switch: Switch?) : Runnable {
    override fun run() {
        switch?.visibility = View.VISIBLE
    }
}
