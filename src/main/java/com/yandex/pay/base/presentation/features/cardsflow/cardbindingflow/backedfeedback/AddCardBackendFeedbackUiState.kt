/*
 * Holds what the binding-result screen shows: the user the card is bound for and the binding
 * outcome. Both start as Loading in INITIAL and are filled in separately.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback

import com.yandex.pay.base.core.models.cards.UserCard

internal data class AddCardBackendFeedbackUiState(
    val userDetailsState: UserDetailsState,
    val feedbackState: FeedbackState,
) {
    companion object {
        val INITIAL = AddCardBackendFeedbackUiState(UserDetailsState.Loading, FeedbackState.Loading)
    }
}

internal sealed interface AddCardBackendFeedbackSideEffect

internal sealed interface FeedbackState {
    data object Loading : FeedbackState
    data class Success(val card: UserCard) : FeedbackState
    /**
     * Keeps the thrown cause; the screen itself shows only a generic error text for it.
     */
    data class Error(val exception: Throwable) : FeedbackState
}

internal sealed interface UserDetailsState {
    data object Loading : UserDetailsState
    /**
     * name becomes the screen title; avatar may be null.
     */
    data class UserDetails(val name: String, val avatar: String?) : UserDetailsState
}
