/*
 * Checks the card form's rules through ValidationFacade, which combines a network pattern checker
 * with the number, Luhn, expiry and CVV validators. Each validate call returns null for valid
 * input and otherwise the ValidationError of its field. Every assertion passes the input as its
 * message, so a failure names the value that broke the rule.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateNonEmptyValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationError
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AddCardChecksTest {
    /**
     * The pattern checker works out the card's network from the number, which the length and CVV
     * rules depend on.
     */
    private val checker = CardNetworkWithPatternChecker(CardNetworkPatternDictionary())
    private val checks = ValidationFacade(
        checker,
        NumberLengthValidator(),
        LuhnValidator(),
        ExpiryDateNonEmptyValidator(),
        ExpiryDateValidator(),
        CvvLengthValidator(),
    )

    @Test
    fun numberNeedsLuhnChecksumAndALengthOfItsNetwork() {
        // Valid numbers of 16, 15, 19 and 12 digits, so each length is accepted only for the
        // network that allows it.
        for (number in listOf("4242424242424242", "378282246310005", "2200000000000000004", "501800000009", "999900000004")) {
            assertNull(number, checks.validateNumber(number))
        }
        for (number in listOf(
            "4242424242424241", // checksum
            "3782820000000009", // Amex has 15 digits
            "5555000000000000008", // Mastercard has 16
            "424200000000", // Visa has at least 13
            "",
        )) {
            // An empty number is rejected as well, not skipped.
            assertEquals(number, ValidationError.CARD_NUMBER, checks.validateNumber(number))
        }
    }

    @Test
    fun expiryDateIsAWellFormedMonthNotPast() {
        // Dates are built from the current month so the cases stay valid or past whenever the test
        // runs.
        val now = YearMonth.now()
        val format = DateTimeFormatter.ofPattern("MM/yy")
        // The current month still counts as not past, as do next month and ten years ahead.
        for (date in listOf(now, now.plusMonths(1), now.plusYears(10))) {
            assertNull(date.toString(), checks.validateExpirationDate(date.format(format)))
        }
        // Rejected: last month, month 13 of this year, month 00, a one-digit month, a one-digit
        // year, and an empty string.
        for (date in listOf(now.minusMonths(1).format(format), "13/${now.format(DateTimeFormatter.ofPattern("yy"))}", "00/40", "1/30", "12/3", "")) {
            assertEquals(date, ValidationError.EXPIRATION_DATE, checks.validateExpirationDate(date))
        }
    }

    @Test
    fun cvvHasTheLengthOfTheNumbersNetwork() {
        // The number is passed with the CVV because the required length follows its network: three
        // digits for the Visa number and four for the Amex one.
        assertNull(checks.validateCvv("4242424242424242", "123"))
        assertNull(checks.validateCvv("378282246310005", "1234"))
        // Each network rejects the other's length, and a non-digit in an otherwise three-character
        // CVV is rejected too.
        for ((number, cvv) in listOf("4242424242424242" to "1234", "378282246310005" to "123", "4242424242424242" to "12a")) {
            assertEquals(cvv, ValidationError.CVV, checks.validateCvv(number, cvv))
        }
    }
}
