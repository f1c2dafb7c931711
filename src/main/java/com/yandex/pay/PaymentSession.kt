package com.yandex.pay

import com.yandex.pay.di.session.SessionComponent

/**
 * Represents a session of payment for [YPayButton] and other Yandex Pay UI elements.
 */
public class PaymentSession internal constructor(
    internal val sessionComponent: SessionComponent
) {
    /**
     * Binds [YPayButton] to the opened session.
     *
     * @param button Yandex Pay UI element to which this session is bound.
     */
    public fun bindTo(button: YPayButton) {
        // The button gets a factory, not a store host: each time the lambda runs, a new button
        // component is created from this session.
        button.bindWithComponent {
            sessionComponent.buttonComponentFactory().create(it).buttonStoreHost
        }
    }
}
