/*
 * Immutable screen state for the feedback view model, replaced through copy in its reducers.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback.UserDetailsState

internal data class State(
    val userDetailsState: UserDetailsState,
    val feedbackState: FeedbackState,
) {

    companion object {
        /**
         * Both user details and feedback start as loading until the first emissions arrive.
         */
        val INITIAL = State(
            userDetailsState = UserDetailsState.Loading,
            feedbackState = FeedbackState.Loading
        )
    }
}
