/*
 * Implements MobilePaymentApi over an injected MobilePaymentNetwork.
 */
package com.yandex.pay.core.network.api.mobpayment

import javax.inject.Inject

internal class MobilePaymentApiImpl @Inject constructor(
    @Suppress("unused") private val network: MobilePaymentNetwork,
) : MobilePaymentApi
