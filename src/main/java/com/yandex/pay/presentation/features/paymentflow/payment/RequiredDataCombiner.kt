/*
 * Packs the optional user details, the payment details response and the optional billing contact
 * into one RequiredData value, passing each through unchanged and in that order.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.user.UserDetails

internal class RequiredDataCombiner {

    suspend operator fun invoke(
        userDetails: UserDetails?,
        paymentDetails: PaymentDetailsResponse,
        contact: BillingContact?,
    ): RequiredData {
        return RequiredData(
            userDetails,
            paymentDetails,
            contact,
        )
    }
}
