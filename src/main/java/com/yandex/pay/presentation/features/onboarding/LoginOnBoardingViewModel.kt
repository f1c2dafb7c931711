/*
 * Drives the login onboarding screen. Creating the view model loads onboarding details through a
 * use case inside an MVI intent and reduces the state from Initial to Content with the merchant
 * name. The start option is read from the saved state handle. User actions record metrics events:
 * back press and closing the bottom sheet count as cancellation, and starting login navigates to
 * the auth screen and counts as success.
 */
package com.yandex.pay.presentation.features.onboarding

import androidx.lifecycle.SavedStateHandle

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.usecases.onboarding.GetOnBoardingDetailsUseCase
import com.yandex.pay.base.metrica.PayEvent
import com.yandex.pay.base.presentation.features.auth.AuthStartOption
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.presentation.navigation.screen.AuthorizedScreen

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class LoginOnBoardingViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: Router,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val metrica: Metrica,
    private val getOnBoardingDetailsUseCase: GetOnBoardingDetailsUseCase,
) :
    BaseViewModel<
        LoginOnBoardingUiState,
        LoginOnBoardingSideEffect
        >(
        initialState = LoginOnBoardingUiState.Initial,
        storeConfig = storeConfig,
        router = router
    ) {

    // If the handle has no value under the key, or holds null, AUTHORIZATION is used.
    private val startOption: AuthStartOption =
        savedStateHandle.get<AuthStartOption>(START_OPTIONS_HANDLE_KEY)
            ?: AuthStartOption.AUTHORIZATION

    // Loading starts during construction, so the screen stays Initial until the use case returns.
    init {
        loadOnBoardingDetails()
    }

    // Runs the base back handling first, then records the cancellation.
    override fun onBackPressed() {
        super.onBackPressed()
        metrica.send(PayEvent.UnauthorizedOnboardingCancelled)
    }

    // Only records the cancellation and does no navigation, unlike onBackPressed.
    fun onCloseBottomSheet() {
        metrica.send(PayEvent.UnauthorizedOnboardingCancelled)
    }

    // Navigates first, then sends the success event.
    fun onStartLogin() {
        router.navToLocal(
            AuthorizedScreen.AuthScreen.screenKey
        )
        metrica.send(PayEvent.UnauthorizedOnboardingSuccess)
    }

    private fun loadOnBoardingDetails() {
        // The shown event is sent only after the reducer sets Content, so it is never reported if
        // execute throws.
        intent {
            val onBoardingDetails = getOnBoardingDetailsUseCase.execute(Unit)
            reducer {
                LoginOnBoardingUiState.Content(onBoardingDetails.merchantData.name.value)
            }
            metrica.send(PayEvent.UnauthorizedOnboardingShown)
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<LoginOnBoardingViewModel>

    companion object {
        /**
         * Key the start option is expected under in the saved state handle.
         */
        const val START_OPTIONS_HANDLE_KEY = "start_options"
    }
}
