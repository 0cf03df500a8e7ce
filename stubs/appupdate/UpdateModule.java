// Stand-in: the in-app update library's module, as the decompiled code builds it: it holds the
// context the update manager is made for.
package appupdate;

import android.content.Context;

public final class UpdateModule {
    public final Context context;

    public UpdateModule(Context context) {
        this.context = context;
    }
}
