/*
 * Card models. The display form holds the network, issuer, last four digits and an optional logo.
 * A fuller record adds the user and trust ids and the allowed auth methods.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.network.models.cards.CardId

public data class UserCard(
    val id: CardId,
    val cardNetwork: CardNetwork,
    val issuerBank: String,
    val last4Digits: String,
    val bankLogo: BankLogo? = null,
)

public data class CardData(
    val id: CardId,
    val uid: String,
    val trustCardId: String,
    val allowedAuthMethods: List<AuthMethod>,
    val issuerBank: String,
    val cardNetwork: CardNetwork,
    val last4Digits: String,
)

public enum class AuthMethod {
    PAN_ONLY,
    CLOUD_TOKEN
}

public enum class CardNetwork {
    AMEX, DISCOVER, JCB, MASTERCARD, VISA, MIR, UNIONPAY, UZCARD, MAESTRO, VISAELECTRON, HUMOCARD, UNKNOWN
}
