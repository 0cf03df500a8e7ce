package com.talredor.iquitos.mainapp.ui.statussaver.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talredor.iquitos.whatswebscan.R

/** The Status Saver screen's content; a host that is a [Listener] gets the screen's title. */
class StatusSaverFragment : Fragment(R.layout.fragment_status_saver) {

    interface Listener {
        fun setToolbarTitle(title: String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? Listener)?.setToolbarTitle(getString(R.string.status_saver))
    }

    companion object {
        const val TAG = "StatusSaverFragment"
    }
}
