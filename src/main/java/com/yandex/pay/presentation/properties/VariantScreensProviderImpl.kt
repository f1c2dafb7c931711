/*
 * Maps the navigation queries of IVariantScreensProvider onto this module's concrete payment
 * features and payment fragment id, so callers can pick a flow without referencing those classes
 * directly.
 */
package com.yandex.pay.presentation.properties

import com.yandex.pay.R
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.presentation.navigation.api.OneButtonPaymentFeature
import com.yandex.pay.presentation.navigation.api.PaymentFeature

import javax.inject.Inject

class VariantScreensProviderImpl @Inject constructor() : IVariantScreensProvider {
    override fun getOneButtonPaymentFlow(): Class<out FeaturesGraph> = OneButtonPaymentFeature::class.java

    /**
     * Unlike the two flow getters, this returns a destination resource id rather than a feature
     * class.
     */
    override fun getPaymentScreen(): Int = R.id.ypay_paymentfragment

    override fun getPaymentFlow(): Class<out FeaturesGraph> = PaymentFeature::class.java
}
