/*
 * Maps the SDK's merchant data to the cart's Merchant, keeping only the value of its name.
 */
package com.yandex.pay.base.presentation.features.cart.realization.bolt.converter

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant

internal fun MerchantData.toCartMerchantData(): Merchant = Merchant(name.value)
