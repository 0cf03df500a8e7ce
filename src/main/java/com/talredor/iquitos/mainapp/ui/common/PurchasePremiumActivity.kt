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
import e.a_2
import e.b_2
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
import y2.c_2
import y2.e_2
import y2.f_2
import y2.g_2
import android.widget.ImageView

class PurchasePremiumActivity : AdBaseActivity(), c_2.c_3 {

    private var purchaseButton: MaterialButton? = null
    private var restoreButton: MaterialButton? = null
    private var backButton: ImageView? = null
    private var progressDialog: LoadingDialog? = null
    private var billingProcessor: c_2? = null
    private var billingReady = false
    private var premiumProduct: f_2? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun a(productId: String, details: g_2?) {
        logEvent(getAnalytics(), "OnProductPurchased")
        AppSettings.setFullVersionEnabled(true)
        runOnUiThread(UiRunnable(this, DEFAULT_VALUE))
    }


    override fun b() {
        logEvent(getAnalytics(), "OnPurchaseHistoryRestored")
    }

    override fun m(errorCode: Int, error: Throwable?) {
        logEvent(getAnalytics(), "OnBillingError")
        logMessage("$errorCode\n$error")
        runOnUiThread(UiRunnable(this, 1))
        if (isDestroyed) return
        runOnUiThread(UiRunnable(this, 2))
    }

    override fun f() {
        billingReady = true
        getProducts()
    }

    public override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        if (billingProcessor != null) {
            var handleResult = false
            // result of a purchase flow started through the billing processor
            if (requestCode == 32459) {
                if (data == null) {
                    Log.e("iabv3", "handleActivityResult: data is null!")
                } else {
                    val responseCode = data.getIntExtra("RESPONSE_CODE", 0)
                    Log.d(
                        "iabv3",
                        String.format(
                            "resultCode = %d, responseCode = %d", resultCode, responseCode
                        )
                    )
                    if (resultCode == -1 && responseCode == 0) {
                        val purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA")
                        val dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE")
                        try {
                            val purchase = JSONObject(purchaseData)
                            val productId = purchase.getString("productId")
                            handleResult = try {
                                ((TextUtils.isEmpty(billingProcessor!!.d)) || a_2.G(
                                    productId, billingProcessor!!.d, purchaseData,
                                    dataSignature
                                ))
                            } catch (e: java.lang.Exception) {
                                false
                            }
                            if (handleResult) {
                                val savedProducts = billingProcessor!!.c(
                                    billingProcessor!!.b() + ".purchase.last.v2_6",
                                    null
                                )
                                var purchasedProduct = "inapp"
                                if (!TextUtils.isEmpty(savedProducts) && savedProducts!!.startsWith(
                                        "subs"
                                    )
                                ) purchasedProduct = "subs"
                                if (purchase.has("autoRenewing")) purchasedProduct = "subs"
                                val productTracker =
                                    if (purchasedProduct == "subs") billingProcessor!!.f else billingProcessor!!.e
                                productTracker.i(
                                    productId, purchaseData, dataSignature
                                )
                                billingProcessor!!.g?.a(
                                    productId, g_2(
                                        e_2(
                                            purchaseData, dataSignature
                                        )
                                    )
                                )
                            } else {
                                Log.e(
                                    "iabv3",
                                    "Public key signature doesn't match!"
                                )
                                billingProcessor!!.j(102, null)
                            }
                        } catch (e: Exception) {
                            Log.e("iabv3", "Error in handleActivityResult", e)
                            billingProcessor!!.j(110, e)
                        }
                        billingProcessor!!.k(null)
                    } else {
                        billingProcessor!!.j(responseCode, null)
                    }
                    handleResult = true
                }
            }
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

        logEvent(getAnalytics(), "PurchasePremiumActivity_onCreate")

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
        billingProcessor!!.e()
    }

    override fun onDestroy() {
        if (billingProcessor != null && billingProcessor!!.g()) {
            if (billingProcessor!!.h != null) {
                try {
                    billingProcessor!!.a.unbindService(billingProcessor!!.h!!)
                } catch (e: java.lang.Exception) {
                    Log.e("iabv3", "Error in release", e)
                }
                billingProcessor!!.b = null
            }
        }
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Loads the premium product details in the background and shows its price on the purchase
     * button.
     */
    fun getProducts(): Job {
        return b_2.h(this).launch(Dispatchers.IO) {
            val skuIds = arrayListOf("com.iquitos.whatswebscan.premium_1")
            val products: List<f_2> = if (billingProcessor != null && billingProcessor!!.b != null && skuIds.size > 0) {
                var skuDetailsList: MutableList<f_2>? = null
                try {
                    val querySkus = Bundle()
                    querySkus.putStringArrayList("ITEM_ID_LIST", skuIds)
                    val productType = "inapp"
                    val skuDetails = billingProcessor!!.b!!.getSkuDetails(
                        3,
                        billingProcessor!!.c,
                        productType,
                        querySkus
                    )
                    val responseCode = skuDetails.getInt("RESPONSE_CODE")
                    if (responseCode == 0) {
                        skuDetailsList = ArrayList()
                        val responseList =
                            skuDetails.getStringArrayList("DETAILS_LIST")
                        if (responseList != null) {
                            for (response in responseList) {
                                val product = JSONObject(response)
                                val sku = f_2(product)
                                skuDetailsList.add(sku)
                            }
                        }
                    } else {
                        billingProcessor?.j(responseCode, null)
                        Log.e(
                            "iabv3",
                            String.format(
                                "Failed to retrieve info for %d products, %d",
                                skuIds.size,
                                responseCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    Log.e("iabv3", "Failed to call getSkuDetails", e)
                    billingProcessor?.j(112, e)
                    skuDetailsList = null
                }
                skuDetailsList
            } else {
                null
            }.orEmpty()

            if(products.isEmpty()) return@launch

            val premiumUpgradeProducts = products.sortedWith(ProductComparators.PREMIUM_UPGRADE_COMPARATOR)
            premiumProduct = premiumUpgradeProducts[0]
            withContext(Dispatchers.Main) {
                purchaseButton?.text = getString(R.string.btn_purchase_text, premiumProduct?.o.orEmpty())
                if(isDestroyed) return@withContext
                progressDialog?.dismiss()
            }
        }

    }

}
