/*
 * Robolectric tests of the pro upgrade against a test backend. Each test starts the backend and a
 * linked main screen first. Purchases are not made through a store: they are built from JSON and
 * handed straight to the billing manager's onPurchasesUpdated, as the store's listener would
 * receive them. The outcome is checked in three places: App.isPro, the backend's pro flag read
 * back through a link call, and the main screen's views.
 */
package com.pelsaro

import android.content.DialogInterface
import android.view.View
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.pelsaro.services.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingTest : BackendTest() {
    /**
     * Only the response code is set, which is all the listener is given here besides the purchase
     * list.
     */
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /** purchaseState 0 is purchased, 4 pending. */
    private fun purchase(product: String, state: Int = 0) = Purchase(
        """{"orderId": "GPA.1", "packageName": "com.pelsaro", "productId": "$product", "purchaseTime": 1765000000000,
            "purchaseState": $state, "purchaseToken": "purchase-$product-$state", "acknowledged": false}""", "signature"
    )

    /** Whether the backend has the linked desktop as pro (a link call answers with it). */
    @Suppress("UNCHECKED_CAST")
    private fun proOnBackend() = (RetrofitClient.getInstance().linkUserWithGUID(GUID, App.fcmToken!!).execute()
        .body() as Map<String, Any>)["is_pro"] == true

    @Test
    fun upgradeFromTheMainScreenWithoutPlayStoreOffersRetry() {
        backend = startBackend()
        val main = linkedMainScreen()
        main.binding.cardViewBuyPro.performClick()
        idleMain()
        assertEquals("Upgrade pro", latestDialog().title())
        // Confirming the dialog starts the purchase. With no store connection in this environment,
        // it ends in the snackbar error and the user stays unpaid.
        press(DialogInterface.BUTTON_POSITIVE)
        idleUntil { snackbarText(main) == main.getString(R.string.unable_to_connect_to_google_play) }
        assertFalse(App.isPro)

        // The side menu's upgrade entry must still open the same dialog after the failed attempt.
        main.binding.navViewSide.menu.performIdentifierAction(R.id.menuItemUpgradePro, 0)
        idleMain()
        assertEquals("Upgrade pro", latestDialog().title())
    }

    @Test
    fun purchasedProMakesTheUserProHereAndOnTheBackend() {
        backend = startBackend()
        val main = linkedMainScreen()
        // App.isPro is asserted at once, so the local switch happens synchronously. The backend
        // update is asynchronous, so it is polled.
        main.billingManager.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase("pro_upgrade")))
        assertTrue(App.isPro)
        idleUntil { proOnBackend() }
        // A pro user sees neither the buy card nor the free-notification count.
        assertEquals(View.GONE, main.binding.cardViewBuyPro.visibility)
        assertEquals(View.GONE, main.binding.linLayNotificationCount.visibility)
    }

    @Test
    fun pendingPurchaseOtherProductAndCancelLeaveTheUserUnpaid() {
        backend = startBackend()
        val main = linkedMainScreen()
        // Neither purchase grants pro: state 4 is pending, and other_product is not the upgrade. A
        // cancel with a null list is then accepted too.
        main.billingManager.onPurchasesUpdated(
            result(BillingResponseCode.OK), mutableListOf(purchase("pro_upgrade", state = 4), purchase("other_product"))
        )
        main.billingManager.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        idleMain()
        assertFalse(App.isPro)
        assertFalse(proOnBackend())
        // A user cancel shows no snackbar at all.
        assertEquals(null, snackbarText(main))
    }

    @Test
    fun alreadyOwnedPurchaseIsRestored() {
        backend = startBackend()
        val main = linkedMainScreen()
        // ITEM_ALREADY_OWNED with the upgrade purchase is handled like a purchase and is reported
        // as a restore.
        main.billingManager.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), mutableListOf(purchase("pro_upgrade")))
        idleUntil { proOnBackend() }
        assertTrue(App.isPro)
        assertEquals(main.getString(R.string.you_already_own_that_item_purchase_restored), snackbarText(main))
    }
}
