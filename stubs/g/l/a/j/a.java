// Stand-in for material-intro's intro activity (not served), under the obfuscated names the
// decompiled intro uses: a pager of slides with Back and Next buttons. Next on the last slide, or
// when there is none, ends the intro through onIntroFinished(). Slides here have no navigation
// policy, so the navigation-blocked listeners in O are never told.
package g.l.a.j;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.talredor.iquitos.whatswebscan.R;

import java.util.ArrayList;
import java.util.List;

public class a extends AppCompatActivity {
    /** fullscreen */
    public boolean I = true;
    /** the slide adapter */
    public g.l.a.k.d E;
    /** set once onCreate has returned */
    public boolean w;
    /** the current slide */
    public int G;
    /** the pager */
    public ViewPager y;
    /** the Next button */
    public Button C;
    /** the Back button */
    public Button B;
    /** what Back does: 1 goes to the previous slide */
    public int L;
    public final List<e> O = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (I) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        E = new g.l.a.k.d(getSupportFragmentManager());
        y = new ViewPager(this);
        y.setId(R.id.mi_pager);
        y.setAdapter(E);
        y.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                G = position;
                i0();
                l0();
            }
        });
        B = new Button(this);
        B.setVisibility(View.GONE);
        B.setOnClickListener(view -> {
            if (L == 1 && G > 0) {
                y.setCurrentItem(G - 1);
            }
        });
        C = new Button(this);
        C.setVisibility(View.GONE);
        C.setOnClickListener(view -> {
            if (G + 1 < E.getCount()) {
                y.setCurrentItem(G + 1);
            } else {
                G = E.getCount();
                X();
            }
        });
        i0();
        l0();
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(B, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(C, new LinearLayout.LayoutParams(0, -2, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(y, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        w = true;
    }

    /** Ends the intro once the position is past the last slide. */
    public boolean X() {
        if (G >= E.getCount()) {
            onIntroFinished();
            return true;
        }
        return false;
    }

    /** The task description: plain buttons have nothing to update. */
    public void o0() {}

    /** The Back button's label. */
    public void i0() {
        B.setText(g.l.a.h.mi_content_description_back);
    }

    /** The Next button's label: Done on the last slide. */
    public void l0() {
        C.setText(G + 1 < E.getCount() ? R.string.mi_next : R.string.mi_done);
    }

    /** The scroll positions: plain buttons have nothing to update. */
    public void n0() {}

    /** Swipe locking: slides here never lock it. */
    public void e0() {}

    /** The Back button's position: plain buttons have nothing to update. */
    public void j0() {}

    /** Called when the intro ends; by default it just closes. */
    public void onIntroFinished() {
        finish();
    }
}
