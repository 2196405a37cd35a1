/*
 * Pairs a billing ProductDetails with its amount and title text, a mutable selection flag, and an
 * offer flag and details that default to false and null.
 */
package com.ralvalin.quick_scan.mvvm.model.objects

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails as OfferDetails

data class SubscriptionProductModel(
    val amount: String,
    val title: String,
    var isSelected: Boolean,
    val productDetails: ProductDetails,
    val isOfferActive: Boolean = false,
    val offerDetails: OfferDetails? = null
)
