package com.yandex.pay

/**
 * What [YPayLauncher.launch] pays: the data of one payment in an opened session.
 */
public class YPayContractParams(
    public val paymentSession: PaymentSession,
    public val paymentData: PaymentData,
)
