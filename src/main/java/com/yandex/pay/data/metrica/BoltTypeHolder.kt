/*
 * Set from a PayFlow and cleared by its callers; params turns the stored type into a one-entry map
 * or an empty one.
 */
package com.yandex.pay.data.metrica

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.presentation.main.PayFlow
import javax.inject.Inject

/**
 * The flow of the session's open payment activity, reported with every event while it is open.
 */
@SessionScope
internal class BoltTypeHolder @Inject constructor() {

    @Volatile
    private var type: String? = null

    fun saveTypeBasedOn(payFlow: PayFlow) {
        type = when (payFlow) {
            PayFlow.WEB -> "web"
            PayFlow.NATIVE -> "native"
        }
    }

    fun clearType() {
        type = null
    }

    /**
     * After NATIVE it gives bolt_type=native; after clearType it gives an empty map.
     */
    fun params(): Map<String, String> = type?.let { mapOf("bolt_type" to it) }.orEmpty()
}
