/*
 * Process-wide holder of the library locale and the support flag.
 */
package com.yandex.pay.base.api

/**
 * Library-wide settings shared by the public API and the screens.
 */
public object YPay {

    /**
     * Volatile, so a locale written on one thread is seen at once by readers on others.
     */
    @Volatile
    public var locale: Locale = Locale.SYSTEM

    /**
     * Every device that can install the library (its minSdk) is supported.
     */
    public val isSupported: Boolean = true
}
