package com.talredor.iquitos.mainapp.ui.dialogs

import android.content.DialogInterface

/** A dialog button that only closes the dialog. */
class CancelDialogListener private constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.cancel()

    companion object {
        @JvmField
        val instance = CancelDialogListener()
    }
}

/** A dialog button that runs the given action. */
class DialogListenerWrapper(private val action: (DialogInterface, Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = action(dialog, which)
}
