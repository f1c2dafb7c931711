/*
 * Display states of the pay button, as reported to analytics.
 */
package com.yandex.pay.base.metrica.models

public enum class MetricaYPayButtonType {
    LOADING,
    ERROR,
    NO_PERSONALIZED,
    ONLY_CARD,
    ONLY_AVATAR,
    PERSONALIZED,
}
