package com.yandex.pay.core.network.common

/**
 * One backend reached over HTTP.
 */
public interface Network {
    /**
     * Sends [body] (JSON, or none) to [path] under the backend's base URL. Gives the answer's body,
     * or a NetworkException.
     */
    public suspend fun send(method: String, path: String, body: String? = null): Result<String>
}
