/*
 * Start and restart both replace the id with a fresh one, and close clears it; volatile lets
 * interceptor threads read the latest value without locking.
 */
package com.yandex.pay.core.network.session

/**
 * The id of the payment form now open: a new one each time the form starts or restarts, none
 * while it is closed.
 */
public class FormIdHolder(private val generator: FormIdGenerator) {

    @Volatile
    public var formId: String? = null
        private set

    public fun onFormStarted() {
        formId = generator.generate()
    }

    public fun onFormRestarted() {
        formId = generator.generate()
    }

    public fun onFormClosed() {
        formId = null
    }
}
