/*
 * Builds string-keyed maps of analytics parameters, one from merchant data and one describing the
 * SDK environment. Key names are fixed in private constants.
 */
package com.yandex.pay.base.metrica

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.utils.isDebugBuild
import com.yandex.pay.core.network.interceptor.VersionInterceptor

internal object MetricaParams {
    private const val KEY_MERCHANT_ID = "merchant_id"
    private const val KEY_MERCHANT_NAME = "merchant_name"
    private const val KEY_MERCHANT_URL = "merchant_url"
    private const val KEY_IS_DEBUG = "is_debug"
    private const val KEY_PAY_VERSION = "pay_version"
    private const val KEY_HOST_APP = "host_app"
    private const val KEY_SDK = "sdk"

    /**
     * id and name are always present, while the URL key appears only when the merchant has a URL,
     * so the map holds two or three entries.
     */
    fun merchantParams(merchantData: MerchantData): Map<String, String> = buildMap {
        put(key = KEY_MERCHANT_ID, value = merchantData.id.value)
        put(key = KEY_MERCHANT_NAME, value = merchantData.name.value)
        merchantData.url?.let {
            put(key = KEY_MERCHANT_URL, value = it.value)
        }
    }

    /**
     * is_debug is isDebugBuild rendered as "true" or "false", pay_version is the library version
     * constant, host_app is the given package name, and sdk is always this module's package.
     */
    fun environmentParams(packageName: String): Map<String, String> = mapOf(
        KEY_IS_DEBUG to isDebugBuild().toString(),
        KEY_PAY_VERSION to VersionInterceptor.LIBRARY_VERSION,
        KEY_HOST_APP to packageName,
        KEY_SDK to "com.yandex.pay.base",
    )
}
