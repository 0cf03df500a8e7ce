/*
 * A click listener that starts the purchase activity from the main activity, the same screen the
 * drawer's premium item opens; the clicked view is ignored.
 */
package suite.apps.common.main.ui;

import android.content.Intent;
import android.view.View;

import com.talredor.iquitos.mainapp.ui.MainActivity;
import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity;

/** The drawer header's premium button opens the purchase screen. */
public final class PremiumButtonListener implements View.OnClickListener {
    private final MainActivity activity;

    public PremiumButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PurchasePremiumActivity.class));
    }
}
