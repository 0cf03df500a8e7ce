/*
 * Handles a tap on one of the purchase screen's buttons, chosen by the action code. It reads the
 * activity's billing processor, product and ready flag at tap time, so a listener created before
 * billing setup still sees the later state.
 */
package actions

import android.view.View
import android.widget.Toast
import com.anjlab.android.iab.v3.Constants
import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity
import com.talredor.iquitos.whatswebscan.R

/** The purchase screen's buttons: 0 purchase, 1 restore, 2 back. */
class ButtonListener(private val activity: PurchasePremiumActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val billing = activity.billingProcessor
        val product = activity.premiumProduct
        when (action) {
            // Codes 0 and 1 share this check. If any of the three is missing, the tap reports an
            // initialization failure instead.
            0, 1 -> if (!activity.billingReady || billing == null || product == null) {
                activity.onBillingError(Constants.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE, null)
            } else if (action == 0) {
                billing.purchase(activity, product.productId)
            } else if (billing.loadOwnedPurchasesFromGoogle() && billing.isPurchased(product.productId)) {
                // Restore counts only when the refresh of owned purchases succeeds and lists the
                // product. It then takes the same success path as a new purchase.
                activity.onProductPurchased(product.productId, billing.getPurchaseTransactionDetails(product.productId))
            } else {
                Toast.makeText(activity, R.string.premium_nothing_to_restore, Toast.LENGTH_SHORT).show()
            }
            else -> activity.finish()
        }
    }
}
