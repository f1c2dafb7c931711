/*
 * Holds the checkout page's address and turns the page's messages into the end of the payment. On
 * creation it builds the address from the pay API base URL and puts it in the state. Each message
 * the fragment passes on is decoded and given to the message handler. A result the handler returns
 * is saved before the payment is finished.
 */
package com.yandex.pay.presentation.features.checkoutwebview

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase
import com.yandex.pay.checkout.domain.WebMessageHandler
import com.yandex.pay.checkout.models.CheckoutMessageDto
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.decode
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The checkout page's address, null until it is made.
 */
internal data class CheckoutWebViewUiState(val url: String? = null)

internal class CheckoutWebViewViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: Router,
    payApiBaseUrl: PayApiBaseUrl,
    checkoutUrlGenerationUseCase: CheckoutUrlGenerationUseCase,
    private val webMessageHandler: WebMessageHandler,
    private val serializer: Serializer,
    private val paymentResultRepository: IPaymentResultRepository,
    private val finishPaymentHandler: FinishPaymentHandler,
) : BaseViewModel<CheckoutWebViewUiState, Nothing>(
    initialState = CheckoutWebViewUiState(),
    storeConfig = storeConfig,
    router = router,
) {

    init {
        intent {
            val url = checkoutUrlGenerationUseCase.execute(payApiBaseUrl)
            reducer { CheckoutWebViewUiState(url) }
        }
    }

    /**
     * A message that the page at [pageUrl] posted; one telling the outcome ends the payment with it.
     */
    fun onWebMessage(pageUrl: String?, message: String) {
        // Any failure to decode ends here with nothing done, as with text that is not a
        // CheckoutMessageDto. The intent starts only for a message that decoded.
        val dto = runCatching { serializer.decode<CheckoutMessageDto>(message) }.getOrNull() ?: return
        intent {
            // A null from the handler saves nothing and leaves the payment running.
            val result = webMessageHandler.handle(pageUrl, dto) ?: return@intent
            // The result is saved before finishing, so it is stored by the time the payment ends.
            paymentResultRepository.save(result)
            finishPaymentHandler.finish()
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CheckoutWebViewViewModel>
}
