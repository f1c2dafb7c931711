/*
 * Copies browser and screen details into the request DTO field by field.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.transaction.BrowserData
import com.yandex.pay.core.network.models.BrowserDataDto

import javax.inject.Inject

/**
 * Implements no converter interface: callers inject it and call convert directly, and it has no
 * reverse.
 */
internal class BrowserDataConverter @Inject constructor() {
    fun convert(browserData: BrowserData): BrowserDataDto = with(browserData) {
        BrowserDataDto(
            screenWidth = screenWidth,
            screenHeight = screenHeight,
            browserWidth = browserWidth,
            browserHeight = browserHeight,
            timeZone = timeZone,
            colorDepth = colorDepth,
            language = language,
            is3DSRequired = is3DSRequired,
        )
    }
}
