/*
 * Bodies for user details and settings, saved cards, billing contacts and the cashback query.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.contacts.ContactId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class UserDetailsDto(
    val uid: String,
    val name: String,
    val avatar: String? = null,
)

/**
 * Both fields are optional, so an empty JSON object decodes to settings with both fields null.
 */
@Serializable
internal class UserSettingsDto(
    @SerialName("billing_id") val billingId: String? = null,
    @SerialName("default_payment_method_id") val defaultPaymentMethodId: String? = null,
)

@Serializable
internal class UserCardsResponseDto(val cards: List<UserCardDto>)

/**
 * All fields but bankLogo are required; one card missing a field, or carrying an unlisted auth
 * method or network name, fails the whole card list.
 */
@Serializable
internal class UserCardDto(
    val id: CardId,
    val uid: String,
    @SerialName("trust_card_id") val trustCardId: String,
    @SerialName("allowed_auth_methods") val allowedAuthMethods: List<AuthMethodDto>,
    @SerialName("issuer_bank") val issuerBank: String,
    @SerialName("card_network") val cardNetwork: CardNetworkDto,
    @SerialName("last4_digits") val last4Digits: String,
    @SerialName("bank_logo") val bankLogo: BankLogoDto? = null,
)

@Serializable
internal enum class AuthMethodDto {
    PAN_ONLY,
    CLOUD_TOKEN,
}

/**
 * UNKNOWN is an ordinary entry: it matches only the literal name UNKNOWN, not every unlisted
 * network.
 */
@Serializable
internal enum class CardNetworkDto {
    AMEX, DISCOVER, JCB, MASTERCARD, VISA, MIR, UNIONPAY, UZCARD, MAESTRO, VISAELECTRON, HUMOCARD, UNKNOWN,
}

/**
 * When bankLogo is present, both logos must be there, each with both theme URLs.
 */
@Serializable
internal class BankLogoDto(
    @SerialName("full_logo") val fullLogo: LogoDto,
    @SerialName("short_logo") val shortLogo: LogoDto,
)

/**
 * Image URLs for the light and dark themes.
 */
@Serializable
internal class LogoDto(val light: String, val dark: String)

/**
 * contacts is required; an empty list decodes, a missing key does not.
 */
@Serializable
internal class ContactsResponseDto(val contacts: List<ContactDto>)

/**
 * A billing contact; a new one goes out without an id and comes back with one.
 */
@Serializable
internal class ContactDto(
    val id: ContactId? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("second_name") val secondName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val email: String? = null,
    @SerialName("phone_number") val phoneNumber: String? = null,
)

/**
 * cardId and orderId are optional and left out when null; amount travels as text.
 */
@Serializable
internal class CashbackRequestDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("card_id") val cardId: CardId? = null,
    val amount: String,
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto,
    @SerialName("order_id") val orderId: String? = null,
)

@Serializable
internal class CashbackResponseDto(val cashback: CashbackDto)

/**
 * Only amount is required; category and limits may be absent.
 */
@Serializable
internal class CashbackDto(
    val amount: String,
    val category: String? = null,
    @SerialName("cashback_limits") val cashbackLimits: CashbackLimitsDto? = null,
)

/**
 * The period bounds, the limit and the spent amount are kept as raw strings; currency must be one
 * of the listed codes.
 */
@Serializable
internal class CashbackLimitsDto(
    @SerialName("period_start") val periodStart: String,
    @SerialName("period_end") val periodEnd: String,
    @SerialName("spending_limit") val spendingLimit: String,
    val spent: String,
    val currency: CurrencyCodeDto,
)
