/*
 * Turns the public YPayConfig into the internal BaseConfig, rewrapping each merchant value and
 * mapping the environment.
 */
package com.yandex.pay.data.config

import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayConfig
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.api.MerchantUrl
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.network.models.environment.Environment
import javax.inject.Inject

internal class ConfigConverter @Inject constructor() {

    fun convert(config: YPayConfig): BaseConfig = with(config.merchantData) {
        BaseConfig(
            merchantData = MerchantData(MerchantId(id.value), MerchantName(name.value), url?.let { MerchantUrl(it.value) }),
            environment = when (config.environment) {
                YPayApiEnvironment.PROD -> Environment.PROD
                YPayApiEnvironment.SANDBOX -> Environment.SANDBOX
            },
        )
    }
}
