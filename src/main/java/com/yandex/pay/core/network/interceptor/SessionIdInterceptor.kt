/*
 * Stamps every request with the session id injected at construction, so all requests through one
 * instance share it; header() replaces any value already set.
 */
package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.network.models.session.SessionId
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

internal class SessionIdInterceptor @Inject constructor(
    private val sessionId: SessionId,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(HEADER, sessionId.value).build())

    companion object {
        const val HEADER = "X-Pay-Session-Id"
    }
}
