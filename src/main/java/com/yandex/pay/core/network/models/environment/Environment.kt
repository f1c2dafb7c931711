/*
 * Backend environment; only DEV counts as a dev build.
 */
package com.yandex.pay.core.network.models.environment

public enum class Environment {
    DEV,
    SANDBOX,
    PROD,
}
