package com.yandex.pay.core.network.api.mobpayment

/**
 * The mobile payment backend: no call of this library uses it yet.
 */
internal interface MobilePaymentApi
