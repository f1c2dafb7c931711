/*
 * Holds the cashback screen's state, which is built once at construction from
 * GetCashbackLimitsUseCase. Nothing in this view model changes it later, so the screen shows the
 * limits as they were when it opened. The Factory lets Dagger inject the other dependencies, while
 * the saved state handle is supplied at creation.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cashback.CashbackLimit
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.Router
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The points spent in the current period against its limit; null limits when the cashback has
 * none.
 */
internal data class CashbackInfoUiState(val limits: CashbackLimit?)

internal sealed interface CashbackInfoSideEffect

internal class CashbackInfoViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    @Assisted stateHandle: SavedStateHandle,
    router: Router,
    getCashbackLimitsUseCase: GetCashbackLimitsUseCase,
) : BaseViewModel<CashbackInfoUiState, CashbackInfoSideEffect>(
    initialState = CashbackInfoUiState(getCashbackLimitsUseCase.getCashbackLimit()),
    storeConfig = storeConfig,
    router = router,
) {

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<CashbackInfoViewModel>
}
