/*
 * Supported languages with their lowercase two-letter codes.
 */
package com.yandex.pay.base.core.models.language

public enum class LanguageCode(public val code: String) {
    RU("ru"),
    EN("en")
}
