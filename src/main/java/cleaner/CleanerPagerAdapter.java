package cleaner;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talredor.iquitos.whatswebscan.R;

import app.cleaner.CleanerFilesFragment;
import app.media.MessageFolder;

public final class CleanerPagerAdapter extends FragmentPagerAdapter {
    
    public final Context context;
    public final String label;

    public CleanerPagerAdapter(Context context, FragmentManager fm, String label) {
        super(fm, 1);
        this.context = context;
        this.label = label;
    }
    
    // Page title
    @Override
    public CharSequence getPageTitle(int i) {
        // Positions other than 0 and 1 get an empty title.
        String str = "";
        if (i == 0) {
            str = this.context.getString(R.string.title_received_files);
        } else if (i == 1) {
            str = this.context.getString(R.string.title_sent_files);
        }
        return str;
    }
    
    // Page count
    @Override
    public int getCount() {
        // Fixed at two pages, received and sent; this must match the titles returned by e.
        return 2;
    }

    // Page 0 lists the received files of the label's type, page 1 the sent ones.
    @Override
    public Fragment getItem(int i) {
        return CleanerFilesFragment.Companion.newInstance(label, (i == 0 ? MessageFolder.RECEIVED : MessageFolder.SENT).name());
    }
}
