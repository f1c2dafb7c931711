/*
 * Lets Dagger map bindings be keyed by a NetworkName value.
 */
package com.yandex.pay.core.network.di

import com.yandex.pay.core.network.common.NetworkName
import dagger.MapKey

@MapKey
public annotation class NetworkMapKey(val value: NetworkName)
