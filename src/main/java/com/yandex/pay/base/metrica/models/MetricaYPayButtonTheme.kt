/*
 * Light and dark pay-button themes, as reported to analytics.
 */
package com.yandex.pay.base.metrica.models

public enum class MetricaYPayButtonTheme {
    LIGHT,
    DARK,
}
