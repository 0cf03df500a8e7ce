package com.talredor.iquitos.mainapp.ui.warm.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talredor.iquitos.whatswebscan.R

/** The WhatsDeleted screen's content; [startFragment] is the section it was opened for (0 when none). */
class WhatsDeletedFragment : Fragment(R.layout.fragment_whats_deleted) {
    var startFragment = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startFragment = arguments?.getInt(ARG_START_FRAGMENT) ?: 0
    }

    companion object {
        const val TAG = "WhatsDeletedFragment"
        const val ARG_START_FRAGMENT = "ARG_START_FRAGMENT"
    }
}
