// Stand-in for material-intro (not served): the obfuscated name of the library's strings, which
// the app's resources supply here.
package g.l.a;

import com.talredor.iquitos.whatswebscan.R;

public final class h {
    public static final int mi_content_description_back = R.string.mi_content_description_back;

    private h() {}
}
