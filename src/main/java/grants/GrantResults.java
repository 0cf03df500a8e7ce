package grants;

import android.content.pm.PackageManager;

public final class GrantResults {
    private GrantResults() {}

    /** True when there are results and every one is a grant (an empty result is a cancelled request). */
    public static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
