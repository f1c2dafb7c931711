/*
 * Defines the onboarding screen's two UI states and the side-effect type its fragment uses.
 */
package com.yandex.pay.presentation.features.onboarding

internal sealed interface LoginOnBoardingUiState {
    object Initial : LoginOnBoardingUiState
    data class Content(val merchantName: String?) : LoginOnBoardingUiState
}

internal sealed interface LoginOnBoardingSideEffect
