/*
 * Backs the payment activity as a view model built through Dagger assisted injection with a
 * SavedStateHandle. init opens the form session and onCleared undoes it step for step: form holder
 * started then closed, bolt type saved then cleared, orientation tracking started then stopped,
 * and start and close events sent. Callers read needsAuthorization and getFlow to choose what to
 * show. Lifecycle calls attach or detach the navigator on the shared NavigatorHolder.
 */
package com.yandex.pay.presentation.main

import android.content.res.Configuration
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator
import com.yandex.pay.base.metrica.PayEvent
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.Navigator
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.data.metrica.BoltTypeHolder
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class YPayActivityViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val payFlow: PayFlow,
    private val boltTypeHolder: BoltTypeHolder,
    private val formIdHolder: FormIdHolder,
    private val metrica: Metrica,
    private val perfomanceMetricsLogger: IPerfomanceLogger,
    router: Router,
    private val navigatorHolder: NavigatorHolder,
    private val authFacade: IAuthFacade,
    private val updateCardsInitiator: UpdateCardsInitiator,
    private val finishPaymentHandler: FinishPaymentHandler,
) : BaseViewModel<YPayActivityState, Any>(
    initialState = YPayActivityState(),
    storeConfig = storeConfig,
    router = router
) {

    init {
        perfomanceMetricsLogger.startOrientationTracking()
        initViewModel()
    }

    /**
     * Each step here except the card update has a counterpart in onCleared, so adding a step here
     * usually needs a matching cleanup there.
     */
    private fun initViewModel() {
        formIdHolder.onFormStarted()
        boltTypeHolder.saveTypeBasedOn(payFlow)
        metrica.send(PayEvent.StartPaymentForm)
        updateCardsInitiator.triggerUpdate()
    }

    /**
     * Read fresh on every access; only the exact Empty token state counts as needing
     * authorization, and every other state is treated as authorized.
     */
    val needsAuthorization: Boolean
        get() = authFacade.tokenState.value == IAuthFacade.TokenState.Empty

    /**
     * Maps payFlow to a navigation graph id, e.g. WEB gives check_out_web_view_graph; the when has
     * no else, so it compiles only while it covers every PayFlow value.
     */
    fun getFlow(): Int {
        return when (payFlow) {
            PayFlow.WEB -> R.id.check_out_web_view_graph
            PayFlow.NATIVE -> R.id.payment_graph
        }
    }

    override fun onCleared() {
        super.onCleared()
        formIdHolder.onFormClosed()
        boltTypeHolder.clearType()
        perfomanceMetricsLogger.stopOrientationTracking()
        metrica.send(PayEvent.ClosePaymentForm)
    }

    fun onCloseBottomSheet() {
        finishPaymentHandler.finish()
    }

    /**
     * Paired with onResume: between pause and resume the holder has no navigator.
     */
    fun onPause() {
        navigatorHolder.removeNavigator()
    }

    fun onResume(navigator: Navigator) {
        navigatorHolder.setNavigator(navigator)
    }

    fun updateConfiguration(newConfig: Configuration) {
        // The logger update runs inside the store's intent block rather than directly on the
        // calling thread's stack.
        intent {
            perfomanceMetricsLogger.updateConfiguration(newConfig)
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<YPayActivityViewModel>
}
