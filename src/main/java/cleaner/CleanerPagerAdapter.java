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
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.label = label;
    }
    
    // Page title
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 get an empty title.
        String title = "";
        if (position == 0) {
            title = this.context.getString(R.string.title_received_files);
        } else if (position == 1) {
            title = this.context.getString(R.string.title_sent_files);
        }
        return title;
    }
    
    // Page count
    @Override
    public int getCount() {
        // Fixed at two pages, received and sent; this must match the titles returned by getPageTitle.
        return 2;
    }

    // Page 0 lists the received files of the label's type, page 1 the sent ones.
    @Override
    public Fragment getItem(int position) {
        return CleanerFilesFragment.Companion.newInstance(label, (position == 0 ? MessageFolder.RECEIVED : MessageFolder.SENT).name());
    }
}
