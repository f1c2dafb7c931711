/*
 * Tags requests with FormIdHolder's current id, or leaves them untagged while it holds none.
 */
package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.network.session.FormIdHolder
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * The form id is read on each request, so requests follow the form's restarts.
 */
internal class FormIdInterceptor @Inject constructor(
    private val formIdHolder: FormIdHolder,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // formId is read once into a local, so a close on another thread cannot null it between
        // the check and its use.
        val formId = formIdHolder.formId ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header(HEADER, formId).build())
    }

    companion object {
        const val HEADER = "X-Pay-Form-Id"
    }
}
