/*
 * Request and answer bodies for binding a new card: the card is submitted, a binding id comes
 * back, then its status is polled.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A card typed by the user, to bind through Trust.
 */
@Serializable
internal class NewCardDto(
    @SerialName("card_number") val cardNumber: String,
    @SerialName("expiration_month") val expirationMonth: String,
    @SerialName("expiration_year") val expirationYear: String,
    val cvn: String,
)

/**
 * Service token and region id are plain String and Int here, not wrapper types.
 */
@Serializable
internal class BindCardRequestDto(
    val card: NewCardDto,
    @SerialName("service_token") val serviceToken: String,
    @SerialName("region_id") val regionId: Int,
)

@Serializable
internal class BindCardResponseDto(@SerialName("binding_id") val bindingId: String)

/**
 * One polled answer: status is NEW, THREEDS_CHALLENGE (with actionUrl), SUCCESS (with the new
 * card's id) or FAILED (with reasonCode).
 */
@Serializable
internal class CheckBindingResponseDto(val binding: BindingStatusDto)

/**
 * status stays a String, so an unlisted status still decodes; each optional field defaults to
 * null, so a missing key is accepted.
 */
@Serializable
internal class BindingStatusDto(
    val status: String,
    @SerialName("action_url") val actionUrl: String? = null,
    @SerialName("card_id") val cardId: CardId? = null,
    @SerialName("reason_code") val reasonCode: String? = null,
)
