/*
 * The view inflates the button layout through a configurator and redraws it from PayButtonState.
 * Until a session binds a factory, it shows the empty state. While the view is attached to a
 * window, start makes a fresh main-thread scope, asks the factory for a store host in that scope
 * and renders every state the store emits. Detaching cancels the scope, so a store lives only
 * while the button is attached, and a later attach builds a new one from the same factory.
 */
package com.yandex.pay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.yandex.pay.base.button.PayButtonState
import com.yandex.pay.base.button.PayButtonStoreHost
import com.yandex.pay.base.databinding.YpayViewPayButtonBinding
import com.yandex.pay.base.presentation.activity.localization.localized
import com.yandex.pay.base.presentation.ypaybutton.configurator.YandexPayCheckoutConfigurator
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonUserInformation
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The pay button: shows the user and card of the session it is bound to ([PaymentSession.bindTo]).
 * A click listener set on it starts the payment.
 */
public class YPayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Replaced on every bind, because the old child views are removed and inflated again.
     */
    private var configurator = inflate(context.localized())
    /**
     * Null until bindWithComponent runs; start returns early while it is null.
     */
    private var componentFactory: ((CoroutineScope) -> PayButtonStoreHost)? = null
    /**
     * Scope of the store that drives the view now; it is null while the view is detached.
     */
    private var scope: CoroutineScope? = null

    init {
        render(PayButtonState())
    }

    /**
     * The factory builds a store for each time the button is shown; the store lives while it is.
     */
    internal fun bindWithComponent(factory: (CoroutineScope) -> PayButtonStoreHost) {
        // The texts take the library's language (YPay.locale) as it is when a session is bound.
        removeAllViews()
        configurator = inflate(context.localized())
        render(PayButtonState())
        componentFactory = factory
        // If the view is already attached, onAttachedToWindow has passed, so start is called here;
        // otherwise the next attach starts it.
        if (isAttachedToWindow) start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the state collection and ends the store that was built for this
        // attachment.
        scope?.cancel()
        scope = null
        super.onDetachedFromWindow()
    }

    private fun start() {
        val factory = componentFactory ?: return
        // Cancels an earlier scope so that rebinding while attached never leaves two stores
        // rendering into the same views.
        scope?.cancel()
        val buttonScope = MainScope().also { scope = it }
        val storeHost = factory(buttonScope)
        // Each emitted state redraws the button, and MainScope keeps this work on the main thread.
        buttonScope.launch { storeHost.store.stateFlow.collect(::render) }
    }

    private fun inflate(context: Context) =
        YandexPayCheckoutConfigurator(YpayViewPayButtonBinding.inflate(LayoutInflater.from(context), this, true))

    /**
     * Without user details, the button shows the card alone if there is one, or else a
     * non-personalized button. With a user but no card, it shows the avatar only. With both, it is
     * personalized with that card. For example, userDetails null and a card set gives
     * OnlyCard(card).
     */
    private fun render(state: PayButtonState) {
        val card = state.card
        val userInformation = when {
            state.userDetails == null -> card?.let(ButtonUserInformation::OnlyCard) ?: ButtonUserInformation.NoPersonalized
            card == null -> ButtonUserInformation.OnlyAvatar(null)
            else -> ButtonUserInformation.Personalized(null, card)
        }
        // The button is always drawn as personalized and large; only the user information changes.
        configurator.render(
            YPayButtonState(null, YPayButtonState.ButtonState.PERSONALIZED, userInformation),
            YandexPayButtonSizeRange.LARGE,
        )
    }
}
