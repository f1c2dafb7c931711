/*
 * Resolves the public Locale setting to a LanguageCode. SYSTEM reads the device's default language
 * and falls back to RU for anything that is not English.
 */
package com.yandex.pay.base.utils

import com.yandex.pay.base.api.Locale
import com.yandex.pay.base.core.models.language.LanguageCode

private fun getLanguageCode(): LanguageCode {
    val languageCode = java.util.Locale.getDefault().language
    // Only an exact match with the English code gives EN, so a German device, for example, yields
    // RU.
    return when (languageCode) {
        LanguageCode.EN.code -> LanguageCode.EN
        else -> LanguageCode.RU
    }
}

public fun Locale.getCode(): LanguageCode = when (this) {
    Locale.SYSTEM -> getLanguageCode()
    Locale.RU -> LanguageCode.RU
    Locale.EN -> LanguageCode.EN
}
