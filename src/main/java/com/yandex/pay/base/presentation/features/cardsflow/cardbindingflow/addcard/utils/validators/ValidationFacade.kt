/*
 * Combines the single-purpose validators into one check per add-card field, each returning its
 * ValidationError or null. The number's network is looked up again on every call, so the length
 * and CVV rules always follow the network the current number matches.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPattern
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker
import javax.inject.Inject

/**
 * Names the field that failed; each validate method can return only its own value.
 */
internal enum class ValidationError {
    CARD_NUMBER,
    EXPIRATION_DATE,
    CVV,
}

/**
 * The add-card checks, each giving the error it finds or null.
 */
internal class ValidationFacade @Inject constructor(
    private val cardNetworkChecker: CardNetworkWithPatternChecker,
    private val numberLengthValidator: NumberLengthValidator,
    private val luhnValidator: LuhnValidator,
    private val expiryDateNonEmptyValidator: ExpiryDateNonEmptyValidator,
    private val expiryDateValidator: ExpiryDateValidator,
    private val cvvLengthValidator: CvvLengthValidator,
) {
    /**
     * Gives callers the same pattern that the number and CVV checks use internally.
     */
    fun pattern(number: String): CardNetworkPattern = cardNetworkChecker.check(number)

    /**
     * The number's digits: as long as its network allows and with a right checksum.
     */
    fun validateNumber(number: String): ValidationError? =
        ValidationError.CARD_NUMBER.takeUnless {
            // Length is checked first and && stops there, so the Luhn check runs only on a number
            // of allowed length. A number matching no prefix is held to 12..19 characters.
            numberLengthValidator.validate(number, cardNetworkChecker.check(number)) && luhnValidator.validate(number)
        }

    fun validateExpirationDate(date: String): ValidationError? =
        ValidationError.EXPIRATION_DATE.takeUnless {
            expiryDateNonEmptyValidator.validate(date) && expiryDateValidator.validate(date)
        }

    /**
     * The CVV's length is the one of the number's network.
     */
    fun validateCvv(number: String, cvv: String): ValidationError? =
        ValidationError.CVV.takeUnless { cvvLengthValidator.validate(cvv, cardNetworkChecker.check(number)) }
}
