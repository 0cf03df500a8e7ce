/*
 * Status value built from an integer code and a message string.
 */
package app.callback;

import androidx.annotation.RecentlyNonNull;

public class StatusInfo {
    public StatusInfo(int code, @RecentlyNonNull String message) {
    }
}
