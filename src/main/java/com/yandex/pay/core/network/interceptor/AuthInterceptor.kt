/*
 * Adds an authorization header from the current token state, read afresh on each request.
 */
package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Sends the signed-in account's token; requests made while signed out go without it.
 */
internal class AuthInterceptor @Inject constructor(
    private val authFacade: IAuthFacade,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Any state other than Authorized sends the original request unchanged.
        val token = (authFacade.tokenState.value as? IAuthFacade.TokenState.Authorized)?.token
            ?: return chain.proceed(chain.request())
        // The header value is "OAuth " plus the token, and header() replaces any Authorization
        // value already set.
        return chain.proceed(chain.request().newBuilder().header(HEADER, "OAuth $token").build())
    }

    companion object {
        const val HEADER = "Authorization"
    }
}
