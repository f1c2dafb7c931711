/*
 * Variant enums for the payment screen experiment and the NFC experiment.
 */
package com.yandex.pay.base.core.models.experiments

public enum class PaymentScreenExperiment {
    DEFAULT_VARIANT,
    RETURN_ON_PAYMENT_SCREEN_VARIANT,
    CONTINUOUS_PAYMENT_FLOW_VARIANT
}

public enum class NfcExperiment {
    ENABLED,
    DISABLED
}
