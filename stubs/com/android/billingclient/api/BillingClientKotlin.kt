// Stand-in for Play Billing's billing-ktx suspend extension acknowledgePurchase: waits for the
// stand-in BillingClient's answer.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Unlike billing-ktx, this wait cannot be cancelled.
 */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCoroutine { continuation -> acknowledgePurchase(params) { continuation.resume(it) } }
