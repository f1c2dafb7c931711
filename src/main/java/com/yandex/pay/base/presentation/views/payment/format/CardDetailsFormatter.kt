/*
 * Maps a card network to a drawable resource and to a localized name. It builds the card title and
 * the accessibility text by passing that name, the issuer bank and the last four digits into
 * format strings. Both text builders call getCardNetworkName, so changing it changes both texts.
 * The object holds no state and uses Context only for string lookups.
 */
package com.yandex.pay.base.presentation.views.payment.format

import android.content.Context

import androidx.annotation.DrawableRes

import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.utils.spellOut
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.strings.R

/**
 * Helper for formatting card titles and descriptions
 */
internal object CardDetailsFormatter {

    /**
     * Formats card accessibility description for given [userCard]
     *
     * @param context to get localized string
     * @param userCard card to get properties from
     * @return formatted accessibility description
     */
    fun getCardAccessibilityDescription(
        context: Context,
        userCard: UserCard
    ): String = context.getString(
        R.string.ypay_card_description_format,
        getCardNetworkName(context, userCard.cardNetwork),
        userCard.issuerBank.lowercase(),
        userCard.last4Digits.takeLast(4).spellOut()
    )

    /**
     * Returns a drawable resource id, and the when expression must cover every CardNetwork value
     * to compile. Only VISA, UZCARD and VISAELECTRON depend on isDarkColorScheme; every other
     * network has one drawable for both schemes.
     */
    @DrawableRes
    fun getCardNetworkImage(
        value: CardNetwork,
        isDarkColorScheme: Boolean
    ) = when (value) {
        CardNetwork.AMEX -> DesignR.drawable.ypay_ic_american_express
        CardNetwork.DISCOVER -> DesignR.drawable.ypay_ic_discover
        CardNetwork.JCB -> DesignR.drawable.ypay_ic_jcb
        CardNetwork.MASTERCARD -> DesignR.drawable.ypay_ic_mastercard
        // The mapping is inverted: a dark scheme selects the _light drawable, so isDarkColorScheme
        // = true yields ypay_ic_visa_light.
        CardNetwork.VISA ->
            if (isDarkColorScheme) DesignR.drawable.ypay_ic_visa_light else DesignR.drawable.ypay_ic_visa_dark
        CardNetwork.MIR -> DesignR.drawable.ypay_ic_mir
        CardNetwork.UNIONPAY -> DesignR.drawable.ypay_ic_union_pay
        CardNetwork.UZCARD ->
            if (isDarkColorScheme) DesignR.drawable.ypay_ic_uzcard_light else DesignR.drawable.ypay_ic_uzcard_dark
        CardNetwork.MAESTRO -> DesignR.drawable.ypay_ic_maestro
        CardNetwork.VISAELECTRON ->
            if (isDarkColorScheme) DesignR.drawable.ypay_ic_visa_electron_light else DesignR.drawable.ypay_ic_visa_electron_dark
        CardNetwork.HUMOCARD -> DesignR.drawable.ypay_ic_humocard
        // UNKNOWN gets a generic bank icon instead of throwing, so a card with an unrecognized
        // network still gets an image.
        CardNetwork.UNKNOWN -> DesignR.drawable.ypay_ic_unknown_bank
    }

    /**
     * Picks a string resource per network and resolves it through context. The result becomes the
     * first format argument of both the title and the accessibility description.
     */
    fun getCardNetworkName(
        context: Context,
        value: CardNetwork
    ): String = context.getString(
        when (value) {
            CardNetwork.AMEX -> R.string.ypay_card_network_amex
            CardNetwork.DISCOVER -> R.string.ypay_card_network_discover
            CardNetwork.JCB -> R.string.ypay_card_network_jcb
            CardNetwork.MASTERCARD -> R.string.ypay_card_network_mastercard
            CardNetwork.VISA -> R.string.ypay_card_network_visa
            CardNetwork.MIR -> R.string.ypay_card_network_mir
            CardNetwork.UNIONPAY -> R.string.ypay_card_network_unionPay
            CardNetwork.UZCARD -> R.string.ypay_card_network_uzCard
            CardNetwork.MAESTRO -> R.string.ypay_card_network_maestro
            CardNetwork.VISAELECTRON -> R.string.ypay_card_network_visaElectron
            CardNetwork.HUMOCARD -> R.string.ypay_card_network_humocard
            CardNetwork.UNKNOWN -> R.string.ypay_card_network_unknown
        }
    )

    /**
     * Formats card title for given [userCard]
     *
     * @param context to get localized string
     * @param userCard card to get properties from
     * @return formatted card title
     */
    fun getCardNumberTitle(
        context: Context,
        userCard: UserCard
    ): String = context.getString(
        R.string.ypay_card_number_format,
        getCardNetworkName(context, userCard.cardNetwork),
        userCard.last4Digits.takeLast(4)
    )
}
