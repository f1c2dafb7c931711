/*
 * Chooses between the production and sandbox backends for a session's payments.
 */
package com.yandex.pay

/**
 * Backend that the payments go to.
 */
public enum class YPayApiEnvironment {
    PROD,
    SANDBOX
}
