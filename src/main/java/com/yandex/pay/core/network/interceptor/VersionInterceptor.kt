/*
 * Stamps every request with the fixed library version string, replacing any value already set; it
 * needs no injected state.
 */
package com.yandex.pay.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

internal class VersionInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(HEADER, LIBRARY_VERSION).build())

    companion object {
        const val HEADER = "X-Pay-Sdk-Version"
        const val LIBRARY_VERSION = "2.0.0"
    }
}
