// Stand-in for material-intro (not served): the obfuscated name of a slide, which shows a fragment
// (d()).
package g.l.a.k;

import androidx.fragment.app.Fragment;

public interface c {
    Fragment d();
}
