package com.yandex.pay

import android.content.Context
import com.yandex.pay.base.converters.toBaseLocale
import com.yandex.pay.base.converters.toBoltLocale
import com.yandex.pay.di.sdk.SdkComponentHolder
import com.yandex.pay.base.api.YPay as BaseYPay

/**
 * Is responsible for a global settings of Yandex Pay SDK,
 * supply access to the [YPayButton] and [PaymentSession] creating.
 */
public object YPay {
    /**
     * Is responsible for locale settings of Yandex Pay SDK UI components.
     * You **must** change the locale before calling [getYandexPaymentSession] method
     * if you want to see [YPayButton] with applied locale instead off default one.
     */
    public var locale: Locale
        /**
         * The value is held by the base YPay object; this property only converts between Locale
         * and the base type and stores nothing itself.
         */
        @JvmName("getLocale")
        get() = BaseYPay.locale.toBoltLocale()
        @JvmName("setLocale")
        set(value) {
            BaseYPay.locale = value.toBaseLocale()
        }

    /**
     * Returns current version of the library.
     */
    public val libraryVersion: String
        @JvmName("getLibraryVersion")
        get() = "2.0.0"

    /**
     * Creates a [PaymentSession] to further display [YPayButton]
     * according to [YPayConfig] information.
     * If you want to use multiple payment buttons in the one activity,
     * you should call this method multiple times with different values
     * of [sessionKey] parameter and call [PaymentSession.bindTo] on the every [YPayButton]
     * object from the according [PaymentSession].
     *
     * @param context is needed to launch [YPayButton] according flow.
     * @param config Yandex Pay configuration. See [YPayConfig].
     * @param sessionKey is unique for all opened sessions.
     * If you try to open a session with an existing [PaymentSessionKey] value,
     * the new one will replace the old one.
     */
    public fun getYandexPaymentSession(
        context: Context,
        config: YPayConfig,
        sessionKey: PaymentSessionKey = DEFAULT_PAYMENT_SESSION_KEY
    ): PaymentSession {
        // The facade is reached through the SDK component for this context and returns the session
        // for sessionKey; per the docs, an existing session with the same key is replaced.
        return SdkComponentHolder.getInstance(context).paymentSessionFacade.getSessionWithConfig(
            sessionKey,
            config
        )
    }

    /**
     * Indicates if current Android device is supported by Yandex Pay SDK.
     * @return `true` if device is supported and `false` otherwise.
     */
    @JvmName("isSupported")
    public fun isSupported(): Boolean = BaseYPay.isSupported

    /**
     * Is used to discard current [PaymentSession]
     * that had been earlier created with [getYandexPaymentSession].
     *
     * @see getYandexPaymentSession
     */
    public fun removePaymentSession(
        context: Context,
        session: PaymentSession
    ) {
        // Removes by session instance; the overload below removes by key.
        SdkComponentHolder.getInstance(context).paymentSessionFacade.clearSession(session)
    }

    /**
     * Is used to discard current [PaymentSession]
     * that had been earlier created with [getYandexPaymentSession].
     *
     * @see getYandexPaymentSession
     */
    public fun removePaymentSession(
        context: Context,
        sessionKey: PaymentSessionKey = DEFAULT_PAYMENT_SESSION_KEY
    ) {
        // Called without a key, this removes the session opened by getYandexPaymentSession without
        // a key.
        SdkComponentHolder.getInstance(context).paymentSessionFacade.clearSessionWithKey(sessionKey)
    }

    /**
     * Default for both getYandexPaymentSession and removePaymentSession, so calls that omit the
     * key all address the same session.
     */
    private val DEFAULT_PAYMENT_SESSION_KEY = PaymentSessionKey("YandexPaySessionKey")
}
