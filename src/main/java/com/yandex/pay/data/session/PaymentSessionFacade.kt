/*
 * Keeps one PaymentSession per PaymentSessionKey and builds its SessionComponent on the first
 * request for that key. It tells the component's lifecycle observer when the session is created
 * and when it is removed. Both public getters go through getSessionInternal; getSessionWithConfig
 * first converts a YPayConfig into a BaseConfig. Clearing by session finds the session's key and
 * then reuses clearSessionWithKey.
 */
package com.yandex.pay.data.session

import com.yandex.pay.PaymentSession
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.YPayConfig
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.data.config.ConfigConverter
import com.yandex.pay.di.session.SessionComponent

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

/**
 * Creates, caches and clears [PaymentSession] instances together with their [SessionComponent]
 */
@SdkScope
internal class PaymentSessionFacade @Inject constructor(
    private val sessionComponentFactory: SessionComponent.Factory,
    private val configConverter: ConfigConverter,
) {
    private val sessionMap: ConcurrentHashMap<PaymentSessionKey, PaymentSession> = ConcurrentHashMap()

    private fun getSessionInternal(sessionKey: PaymentSessionKey, config: BaseConfig): PaymentSession {
        // The config is only used when the key is absent, so a later call with a different config
        // returns the stored session unchanged.
        return sessionMap.getOrPut(sessionKey) {
            val sessionComponent = sessionComponentFactory.create(
                sessionKey = sessionKey,
                config = config,
            )
            // onSessionCreate runs before the new session is stored, and only when a component is
            // actually built.
            sessionComponent.sessionLifecycleObserver.onSessionCreate()
            PaymentSession(sessionComponent)
        }
    }

    /**
     * Delete session with provided [sessionKey] from internal storage
     */
    fun clearSessionWithKey(sessionKey: PaymentSessionKey) {
        // remove returns null for an unknown key, so onSessionDelete only runs for a session that
        // was in the map.
        sessionMap.remove(sessionKey)?.let {
            it.sessionComponent.sessionLifecycleObserver.onSessionDelete()
        }
    }

    fun clearSession(session: PaymentSession) {
        // Scans all entries and compares them with equals; if the session is not stored, nothing
        // is cleared.
        val foundSessionKey = sessionMap
            .entries
            .find { (_, value) -> value == session }
            ?.key
        foundSessionKey?.let {
            clearSessionWithKey(it)
        }
    }

    /**
     * Get or create and cache [PaymentSession] by [sessionKey]
     */
    fun getSessionWithConfig(sessionKey: PaymentSessionKey, config: YPayConfig) =
        getSessionInternal(sessionKey, configConverter.convert(config))

    /**
     * Takes an already converted BaseConfig and returns the component of the existing or newly
     * created session.
     */
    fun sessionComponent(
        sessionKey: PaymentSessionKey,
        config: BaseConfig,
    ) = getSessionInternal(sessionKey, config).sessionComponent
}
