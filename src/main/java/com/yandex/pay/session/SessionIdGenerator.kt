/*
 * Builds session ids shaped as "<merchant id>.<8 random alphanumerics>.<markNow value>", joining
 * the injected merchant's id with a random postfix and a time mark.
 */
package com.yandex.pay.session

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.utils.markNow

import javax.inject.Inject

class SessionIdGenerator @Inject constructor(val merchantData: MerchantData) {

    fun generateSessionId(): SessionId = SessionId("${merchantData.id.value}.${generateRandomPostfix()}.${markNow().value}")

    // Random alphanumeric postfix of POSTFIX_SIZE characters
    private fun generateRandomPostfix(): String = (('a'..'z') + ('A'..'Z') + ('0'..'9')).let { range ->
        (1..POSTFIX_SIZE).map {
            // Each character is drawn on its own from a 62-symbol pool, so repeated characters are
            // possible.
            range.random()
        }.joinToString("")
    }

    private companion object {
        private const val POSTFIX_SIZE = 8
    }
}
