// Stand-in: the obfuscated name under which the older decompiled code reads Play Core's
// AppUpdateInfo; it carries the real one.
package g.j.a.e.a.a;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public class a {
    public final AppUpdateInfo info;

    public a(AppUpdateInfo info) {
        this.info = info;
    }
}
