// Stand-in: the obfuscated AppUpdateInfo implementation, whose field d is the install status.
package g.j.a.e.a.a;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public class u_2 extends a {
    public final int d;

    public u_2(AppUpdateInfo info) {
        super(info);
        this.d = info.installStatus();
    }
}
