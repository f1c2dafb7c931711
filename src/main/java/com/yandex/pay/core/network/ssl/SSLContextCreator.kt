/*
 * Hook for adjusting an OkHttp builder before the client is built; the returned creator hands the
 * builder back untouched.
 */
package com.yandex.pay.core.network.ssl

import okhttp3.OkHttpClient

public fun interface SSLContextCreator {
    public fun createSSLConfiguredClient(builder: OkHttpClient.Builder): OkHttpClient.Builder
}

/**
 * No certificates are bundled, so dev and release builds both keep the platform's trust store.
 */
public fun createSSLContentCreator(isDevBuild: Boolean): SSLContextCreator =
    SSLContextCreator { builder -> builder }
