/*
 * An AdapterBase subclass whose constructor accepts but stores neither argument.
 */
package app.ads;

import android.content.Context;

import app.base.AdapterBase;

public final class ContextAdapter extends AdapterBase {

    public ContextAdapter(Context context, String str) {
    }
}
