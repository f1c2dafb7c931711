package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.BaseNetwork
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.serializer.Serializer
import okhttp3.OkHttpClient
import javax.inject.Inject

/**
 * Fixes BaseNetwork's base URL to the PayApiBaseUrl value, while the client, serializer,
 * connectivity check and logger all come from injection.
 */
internal class YPayNetwork @Inject constructor(
    baseUrl: PayApiBaseUrl,
    client: OkHttpClient,
    serializer: Serializer,
    connection: NetworkConnection,
    logger: RequestsLogger,
) : BaseNetwork(baseUrl.value, client, serializer, connection, logger)
