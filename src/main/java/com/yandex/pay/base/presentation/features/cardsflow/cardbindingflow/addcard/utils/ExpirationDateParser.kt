/*
 * Splits MM/YY text at the first slash into a month and a year. With no slash the whole text is
 * the month and the year is empty, so "1226" gives ("1226", "").
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import javax.inject.Inject

internal class ExpirationDateParser @Inject constructor() {

    /**
     * "MM/YY" as its month and year: "12/26" -> ("12", "26").
     */
    fun parse(date: String): Pair<String, String> = date.substringBefore('/') to date.substringAfter('/', "")
}
