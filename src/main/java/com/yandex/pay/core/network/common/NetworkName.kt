/*
 * Names the backends; NetworkMapKey uses these to key injected maps.
 */
package com.yandex.pay.core.network.common

public enum class NetworkName {
    MobPayment,
    Trust,
    Pay,
}
