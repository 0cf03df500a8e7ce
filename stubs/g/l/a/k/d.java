// Stand-in for material-intro (not served): the obfuscated name of the slide adapter; h holds the
// slides and i() tells the pager they changed.
package g.l.a.k;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class d extends FragmentStatePagerAdapter {
    public final List<c> h = new ArrayList<>();

    public d(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return h.get(position).d();
    }

    @Override
    public int getCount() {
        return h.size();
    }

    public void i() {
        notifyDataSetChanged();
    }
}
