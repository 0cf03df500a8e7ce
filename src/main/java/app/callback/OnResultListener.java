/*
 * Single-method callback that is handed a non-null StatusInfo result.
 */
package app.callback;

import androidx.annotation.RecentlyNonNull;

public interface OnResultListener {
    void onResult(@RecentlyNonNull StatusInfo status);
}
