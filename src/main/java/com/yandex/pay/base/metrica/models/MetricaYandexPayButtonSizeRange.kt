/*
 * Five size bands of the pay button, declared from MIN to MAX.
 */
package com.yandex.pay.base.metrica.models

public enum class MetricaYandexPayButtonSizeRange {
    MIN,
    SMALL,
    MEDIUM,
    LARGE,
    MAX,
}
