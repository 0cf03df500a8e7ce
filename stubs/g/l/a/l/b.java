// Stand-in for material-intro (not served): the obfuscated name of its cheat-sheet long-click
// listener, which shows the button's description as a toast.
package g.l.a.l;

import android.view.View;
import android.widget.Toast;

public class b implements View.OnLongClickListener {
    private final int text;

    public b(int text) {
        this.text = text;
    }

    @Override
    public boolean onLongClick(View view) {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
        return true;
    }
}
