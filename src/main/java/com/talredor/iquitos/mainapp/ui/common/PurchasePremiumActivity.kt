/*
 * Shows a premium-upgrade screen and drives an in-app purchase through the billing processor.
 * onCreate wires three buttons to ButtonListener with codes 0, 1 and 2, then builds and
 * initializes the processor with this activity as its handler. When billing is initialized,
 * getProducts loads the listing on the IO dispatcher and puts its price on the purchase button.
 * Purchase and error callbacks log analytics events and post UiRunnable with a code. onDestroy
 * releases the processor and dismisses the loading dialog.
 */
package com.talredor.iquitos.mainapp.ui.common

import logging.logEvent
import logging.logMessage
import ads.AdBaseActivity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.whatswebscan.R
import androidx.lifecycle.lifecycleScope
import app.settings2.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import actions.ButtonListener
import actions.UiRunnable
import dialogs.LoadingDialog
import sorting.ProductComparators
import com.anjlab.android.iab.v3.BillingProcessor as c_2
import com.anjlab.android.iab.v3.SkuDetails as f_2
import com.anjlab.android.iab.v3.TransactionDetails as g_2
import android.widget.ImageView

class PurchasePremiumActivity : AdBaseActivity(), c_2.IBillingHandler {

    private var purchaseButton: MaterialButton? = null
    private var restoreButton: MaterialButton? = null
    private var backButton: ImageView? = null
    var progressDialog: LoadingDialog? = null
    var billingProcessor: c_2? = null
    /**
     * Set only by onBillingInitialized; nothing in this class reads it.
     */
    var billingReady = false
    /**
     * Stays null until getProducts finds at least one listing, and is then the first item in
     * comparator order.
     */
    var premiumProduct: f_2? = null

    companion object {
        /**
         * Code 0, passed both to the purchase button's listener and to the runnable posted after a
         * purchase.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun onProductPurchased(productId: String, details: g_2?) {
        logEvent(analytics, "OnProductPurchased")
        // The full-version flag is stored before the UI runnable is posted, so the runnable
        // already sees the flag as enabled.
        AppSettings.INSTANCE.setFullVersionEnabled(true)
        runOnUiThread(UiRunnable(this, DEFAULT_VALUE))
    }


    override fun onPurchaseHistoryRestored() {
        logEvent(analytics, "OnPurchaseHistoryRestored")
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        logEvent(analytics, "OnBillingError")
        logMessage("$errorCode\n$error")
        // Runnable 1 is always posted, but runnable 2 is posted only if the activity was not
        // destroyed when the check ran.
        runOnUiThread(UiRunnable(this, 1))
        if (isDestroyed) return
        runOnUiThread(UiRunnable(this, 2))
    }

    override fun onBillingInitialized() {
        billingReady = true
        // Products are loaded only once billing reports it is initialized, so the listing query
        // runs on a ready processor.
        getProducts()
    }

    public override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        if (billingProcessor != null) {
            var handleResult = false
            // A result is forwarded to super only when the processor did not consume it.
            handleResult = billingProcessor!!.handleActivityResult(requestCode, resultCode, data)
            if (!handleResult) {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_premium)
        purchaseButton = findViewById(R.id.btnPurchase)
        restoreButton = findViewById(R.id.btnRestorePurchase)
        backButton = findViewById(R.id.ivBack)
        progressDialog =  LoadingDialog(this)

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        logEvent(analytics, "PurchasePremiumActivity_onCreate")

        // Codes 0, 1 and 2 tell the shared ButtonListener class which button was tapped.
        purchaseButton?.setOnClickListener(
            ButtonListener(
                this, DEFAULT_VALUE
            )
        )
        restoreButton?.setOnClickListener(
            ButtonListener(
                this, 1
            )
        )
        backButton?.setOnClickListener(
            ButtonListener(
                this, 2
            )
        )

        billingProcessor = c_2(
            this@PurchasePremiumActivity,
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlz1VbQNePYqdpxnfYRX0/waGA2RezyeVa5MVBwR+FetCq1H1U9buIvWIqgaQDbnMomRBLB37xzKIkoGZPJEqpPcD4JrShPa3+t5T8AehUqmYNuHvqRL6uc1pI/I24XzeCg3bIKyu3ozIyPUzsbUzpymFMoRRwcz5cse+0xFDlYVRslkgDN25H9Q7vEdM+HiLQrVRzHe6hvzYX2os0GVgUPDmMaS5IenyojtXbmtvNBPJ9co+Sj5gkS4LTuaBiEFzDKZj3DUFV+qAUgBWx5QReLl52CLCBz5/EXMhVGxyFrQkk5wRr9K3fqGZxYWWRPeMpYBLSVBDOUX6G6oWbZUoqwIDAQAB",
            this@PurchasePremiumActivity
        )
        // Initialization comes after the processor is built with this activity as the handler; its
        // callbacks arrive through the overrides above.
        billingProcessor!!.initialize()
    }

    override fun onDestroy() {
        // The processor is released and the dialog dismissed before super.onDestroy.
        billingProcessor?.release()
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Loads the premium product details in the background and shows its price on the purchase
     * button.
     */
    fun getProducts(): Job {
        return lifecycleScope.launch(Dispatchers.IO) {
            val skuIds = arrayListOf("com.iquitos.whatswebscan.premium_1")
            // A null processor or null listing becomes an empty list, so the early return leaves
            // the button text and dialog unchanged.
            val products: List<f_2> = billingProcessor?.getPurchaseListingDetails(skuIds).orEmpty()

            if(products.isEmpty()) return@launch

            // Only one SKU is requested, so sorting normally orders a single item, and element 0
            // is taken.
            val premiumUpgradeProducts = products.sortedWith(ProductComparators.PREMIUM_UPGRADE_COMPARATOR)
            premiumProduct = premiumUpgradeProducts[0]
            withContext(Dispatchers.Main) {
                purchaseButton?.text = getString(R.string.btn_purchase_text, premiumProduct?.priceText.orEmpty())
                // The price text is set even if the activity is destroyed, but the dialog is
                // dismissed only when it is not.
                if(isDestroyed) return@withContext
                progressDialog?.dismiss()
            }
        }

    }

}
