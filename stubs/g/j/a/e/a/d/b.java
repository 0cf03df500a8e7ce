// Stand-in: the obfuscated name of Play Core's InstallState; it carries the real one.
package g.j.a.e.a.d;

import com.google.android.play.core.install.InstallState;

public class b {
    public final InstallState state;

    public b(InstallState state) {
        this.state = state;
    }
}
