/*
 * Chooses the icon to show beside a typed card number. The number goes through
 * CardNetworkWithPatternChecker, and a known network is turned into light and dark drawable ids by
 * CardDetailsFormatter.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import androidx.annotation.DrawableRes
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter
import javax.inject.Inject

/**
 * The network's icon for a light and for a dark color scheme.
 */
internal data class CardNetworkImage(@DrawableRes val light: Int, @DrawableRes val dark: Int)

internal class NetworkImageFacade @Inject constructor(
    private val cardNetworkChecker: CardNetworkWithPatternChecker,
) {
    /**
     * The icon of the number's network; none while the network is not known.
     */
    fun getImage(number: String): CardNetworkImage? {
        val network = cardNetworkChecker.check(number).network
        // An unknown network gives no icon, so an empty field or a lone "5", which matches no
        // prefix yet, shows nothing.
        if (network == CardNetwork.UNKNOWN) return null
        return CardNetworkImage(
            light = CardDetailsFormatter.getCardNetworkImage(network, isDarkColorScheme = false),
            dark = CardDetailsFormatter.getCardNetworkImage(network, isDarkColorScheme = true),
        )
    }
}
