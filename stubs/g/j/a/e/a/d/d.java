// Stand-in: the obfuscated InstallState implementation, whose field a is the install status.
package g.j.a.e.a.d;

import com.google.android.play.core.install.InstallState;

public class d extends b {
    public final int a;

    public d(InstallState state) {
        super(state);
        this.a = state.installStatus();
    }
}
