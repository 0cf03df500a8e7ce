package cleaner;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;

import com.talredor.iquitos.whatswebscan.R;

public final class CleanerPagerAdapter extends f0_2 {
    
    public final Context context;
    public final String label;

    public CleanerPagerAdapter(Context context, FragmentManager fm, String label) {
        super(fm, 1);
        this.context = context;
        this.label = label;
    }
    
    // Page title
    @Override
    public CharSequence e(int i) {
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
    public int c() {
        // Fixed at two pages, received and sent; this must match the titles returned by e.
        return 2;
    }
}
