/*
 * Models for binding a typed-in card: the card's fields and the states the binding passes through.
 * Those states run from not started to a bound card, a 3-D Secure challenge or an error.
 */
package com.yandex.pay.base.core.models.cards

/**
 * A card the user typed in, to be bound to the account: the number's digits, the expiry month
 * and year (two digits each) and the CVV.
 */
public data class NewCard(
    val number: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvv: String,
)

public sealed interface CardBindingState {
    public data object NotStarted : CardBindingState
    public data object Initial : CardBindingState
    public data object Authorized : CardBindingState

    /**
     * The bank's page at [challengeUrl] must be passed, loaded with [headers].
     */
    public data class ThreeDSChallenge(val challengeUrl: String, val headers: Map<String, String>?) : CardBindingState
    /**
     * Holds the card as it is stored after binding.
     */
    public data class Success(val card: UserCard) : CardBindingState
    public data class Error(val exception: Throwable) : CardBindingState
}
