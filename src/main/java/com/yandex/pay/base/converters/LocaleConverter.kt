/*
 * Maps the public and base Locale enums onto each other by matching names. The exhaustive when
 * fails to compile if either enum gains an entry.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.Locale
import com.yandex.pay.base.api.Locale as BaseLocale

internal fun Locale.toBaseLocale(): BaseLocale = when (this) {
    Locale.RU -> BaseLocale.RU
    Locale.EN -> BaseLocale.EN
    Locale.SYSTEM -> BaseLocale.SYSTEM
}

internal fun BaseLocale.toBoltLocale(): Locale = when (this) {
    BaseLocale.RU -> Locale.RU
    BaseLocale.EN -> Locale.EN
    BaseLocale.SYSTEM -> Locale.SYSTEM
}
