package com.talredor.iquitos.core_ui;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchCompatCustom extends SwitchCompat {
    /**
     * This copy of the current listener exists so it can be reattached after silent changes. It
     * stays null until one is set.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public SwitchCompatCustom(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /**
     * Restores the saved state without notifying the change listener
     * @param parcelable saved state
     */
    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        super.setOnCheckedChangeListener(null);
        super.onRestoreInstanceState(parcelable);
        // Reattach after restoring, or later user toggles would go unreported.
        super.setOnCheckedChangeListener(this.checkedChangeListener);
    }

    /**
     * Set checked silently without notifying the change listener
     * @param checked to set
     */
    public void setCheckedSilent(boolean checked) {
        super.setOnCheckedChangeListener(null);
        super.setChecked(checked);
        // Reattach after setting, or later user toggles would go unreported.
        super.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Must be stored as well as passed on, or the silent paths would reattach a stale
        // listener.
        checkedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }
}
