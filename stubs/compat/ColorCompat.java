// Stand-in: an invented name of androidx ContextCompat.getColor.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorCompat {
    private ColorCompat() {}

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
