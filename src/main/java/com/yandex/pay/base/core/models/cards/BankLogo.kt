/*
 * Bank logo urls in full and short forms, each with light and dark variants.
 */
package com.yandex.pay.base.core.models.cards

public data class BankLogo(val fullLogo: LogoUrls?, val shortLogo: LogoUrls?)

public data class LogoUrls(val lightUrl: String?, val darkUrl: String?)

/**
 * The full logo is preferred; each logo falls back to its other theme's url.
 */
public fun BankLogo.getAvailableUrl(isDarkMode: Boolean): String? =
    listOfNotNull(fullLogo, shortLogo).firstNotNullOfOrNull {
        /**
         * For example, in dark mode a full logo with only a light url yields that light url.
         */
        if (isDarkMode) it.darkUrl ?: it.lightUrl else it.lightUrl ?: it.darkUrl
    }
