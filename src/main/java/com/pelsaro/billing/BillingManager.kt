/*
 * Connects to Google Play Billing to sell and restore one in-app product, and reports ownership to
 * the caller through BillingManagerEvents. startBilling connects, looks up the product's details
 * and launches the purchase flow. The user's result then arrives in onPurchasesUpdated, because
 * the client is built with this object as its listener. checkProPurchase opens its own connection
 * and passes each in-app purchase the account already holds through the same handlePurchase check.
 * Errors appear as indefinite snackbars on the activity's content view, and several of them offer
 * a retry that reruns startBilling.
 */
package com.pelsaro.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.material.snackbar.Snackbar
import com.pelsaro.R

/**
 * The class is open, so it can be subclassed. activityContext is used to build the client in init
 * and later anchors every snackbar and the purchase flow, so reassigning it changes only the later
 * uses.
 */
open class BillingManager(var activityContext: Activity, val callback: BillingManagerEvents): PurchasesUpdatedListener {
    /**
     * Both methods receive the product's purchase token. onBillingSuccess fires for a purchased
     * product from either the purchase flow or checkProPurchase, while onItemAlreadyOwned fires
     * only when Play answers a flow with ITEM_ALREADY_OWNED.
     */
    interface BillingManagerEvents {
        fun onBillingSuccess(purchaseToken: String)
        fun onItemAlreadyOwned(purchaseToken: String)
    }

    private lateinit var billingClient: BillingClient

    init {
        // Registering this object as the PurchasesUpdatedListener routes every purchase flow
        // outcome to onPurchasesUpdated. startBilling and checkProPurchase both start connections
        // on this same client.
        billingClient = BillingClient.newBuilder(activityContext).enablePendingPurchases().setListener(this).build()
    }

    /**
     * Each call reconnects and, once setup reports OK, queries details for PRODUCT_PRO_ID and
     * launches the purchase flow. The user's choice is not returned here; it is delivered later to
     * onPurchasesUpdated.
     */
    fun startBilling() {
        billingClient.startConnection(object: BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    // Only the single in-app product PRODUCT_PRO_ID is requested, so the returned
                    // list normally holds just that entry.
                    val productDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(
                            mutableListOf(
                                QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(PRODUCT_PRO_ID)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build())
                        )
                        .build()

                    // Query Google Play Billing for the details of the In-App Items available to use
                    billingClient.queryProductDetailsAsync(productDetailsParams) { queryProductDetailsResult: BillingResult, list: MutableList<ProductDetails> ->
                        if (queryProductDetailsResult.responseCode == BillingClient.BillingResponseCode.OK && list.isNotEmpty()) {
                            // Other In-App Item ProductDetails objects can be obtained from the list
                            for (productDetails in list) {
                                // Each entry in the list whose id differs from PRODUCT_PRO_ID
                                // shows the retry snackbar instead of launching a flow.
                                if (productDetails.productId == PRODUCT_PRO_ID) {
                                    // Found the In-App Item we want to launch billing flow with
                                    val productDetailsParamsList = listOf(
                                        BillingFlowParams.ProductDetailsParams
                                            .newBuilder()
                                            .setProductDetails(productDetails)
                                            .build()
                                    )

                                    val billingFlowParams = BillingFlowParams
                                        .newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .build()

                                    // launchBillingFlow reports only whether the purchase screen
                                    // could open. A non-OK code here means the screen never
                                    // opened; buy, cancel or already-owned outcomes come through
                                    // onPurchasesUpdated.
                                    val billingResult = billingClient.launchBillingFlow(activityContext, billingFlowParams)
                                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                                        // Handle any other error codes
                                        Snackbar.make(
                                            activityContext.findViewById(android.R.id.content),
                                            R.string.error_unknown_with_purchase,
                                            Snackbar.LENGTH_INDEFINITE
                                        ).show()
                                    }
                                } else {
                                    retryConnectSnackBar()
                                }
                            }
                        } else {
                            // Unable to get in-app item details
                            retryConnectSnackBar()
                        }
                    }
                } else {
                    // Unable to connect to Google Play billing service - give user error notification
                    retryConnectSnackBar()
                }
            }

            // This fires when a connection drops. The retry action reruns the whole startBilling
            // sequence, not just the connection.
            override fun onBillingServiceDisconnected() {
                // Unable to connect to Google Play billing service - give user error notification
                retryConnectSnackBar()
            }
        })
    }

    /**
     * Shows an indefinite snackbar whose Retry action restarts the full connect, query and launch
     * sequence.
     */
    fun retryConnectSnackBar() {
        Snackbar.make(
            activityContext.findViewById(android.R.id.content),
            R.string.unable_to_connect_to_google_play,
            Snackbar.LENGTH_INDEFINITE
        ).setAction(R.string.retry) {
            startBilling()
        }.show()
    }

    /**
     * Opens a separate connection and, on OK, asks Play for the account's in-app purchases, so an
     * existing pro purchase triggers onBillingSuccess and is acknowledged if it still needs it. A
     * failed setup or query shows nothing to the user.
     */
    fun checkProPurchase() {
        billingClient.startConnection(object: BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                    ) { purchaseResult: BillingResult, purchaseList: MutableList<Purchase> ->
                        if (purchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // An empty list means nothing is owned, so no callback fires.
                            for (purchase in purchaseList) {
                                handlePurchase(purchase)
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })
    }

    /**
     * Only purchases in the PURCHASED state that include PRODUCT_PRO_ID count. Pending purchases
     * and other products pass through without any callback.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (purchase.products.contains(PRODUCT_PRO_ID)) {
                // The success callback fires before acknowledgement and whatever its result. A
                // later checkProPurchase can therefore report the same token again.
                callback.onBillingSuccess(purchase.purchaseToken)

                // Purchases that are already acknowledged, as on a repeat checkProPurchase, skip
                // this request.
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()
                    ) { billingResult ->
                        billingResult.responseCode
                    }
                }
            }
        }
    }

    /**
     * Receives the outcome of each purchase flow. OK with a list sends each purchase to
     * handlePurchase, a cancel is silent, ITEM_ALREADY_OWNED restores ownership, and any other
     * code shows an error with a retry. For example, OK with a null list matches neither later
     * code and ends in the final error branch.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
            for (purchase in purchaseList) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode ==  BillingClient.BillingResponseCode.USER_CANCELED) {
            // do nothing
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The token comes from the first purchase if Play supplied one. A null or empty list
            // leaves no token.
            val purchaseToken = purchaseList?.firstOrNull()?.purchaseToken ?: ""
            if (purchaseToken == "") {
                // Without a token, the owned purchase is looked up by a new query, and any match
                // is reported asynchronously through onItemAlreadyOwned.
                restoreOwnedPurchase()
            } else {
                callback.onItemAlreadyOwned(purchaseToken)
            }

            // The restored message appears in both cases, even before the asynchronous lookup has
            // finished. The Dismiss action body is empty because tapping a snackbar action already
            // closes the snackbar.
            Snackbar.make(
                activityContext.findViewById(android.R.id.content),
                R.string.you_already_own_that_item_purchase_restored,
                Snackbar.LENGTH_INDEFINITE
            ).setAction(R.string.dismiss) {

            }.show()
        } else {
            // Handle any other error codes
            Snackbar.make(
                activityContext.findViewById(android.R.id.content),
                R.string.error_unknown_with_purchase,
                Snackbar.LENGTH_INDEFINITE
            ).setAction(R.string.retry) {
                startBilling()
            }.show()
        }
    }

    /**
     * Queries without calling startConnection, using the connection that launched the flow. It
     * reports only the first PURCHASED entry that contains PRODUCT_PRO_ID, so at most one callback
     * fires, and it stays silent if nothing matches or the query fails.
     */
    private fun restoreOwnedPurchase() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { purchaseResult: BillingResult, ownedPurchases: MutableList<Purchase> ->
            if (purchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                ownedPurchases.firstOrNull {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains(PRODUCT_PRO_ID)
                }?.let { callback.onItemAlreadyOwned(it.purchaseToken) }
            }
        }
    }

    companion object {
        /**
         * The details query, the flow match and every ownership check all use this id, so it must
         * equal the product id configured in Play exactly.
         */
        val PRODUCT_PRO_ID = "pro_upgrade"
    }
}
