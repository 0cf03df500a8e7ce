/*
 * Builds the disclaimer dialog without showing it. The caller decides when to show it.
 */
package com.talredor.iquitos.mainapp.ui.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.talredor.iquitos.whatswebscan.R;

/** The disclaimer, with an OK button. */
public final class DisclaimerDialog {
    private DisclaimerDialog() {}

    /**
     * When cancelable is false, back presses and outside taps do not close the dialog, so OK is
     * the only way out. OK has no listener of its own and only dismisses.
     */
    public static AlertDialog build(Activity activity, boolean cancelable) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.disclaimer_title)
                .setMessage(R.string.disclaimer_description)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
