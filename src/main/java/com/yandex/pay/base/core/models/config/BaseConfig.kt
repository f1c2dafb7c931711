/*
 * Parcelable pair of merchant and network environment, so a session config can be put into a
 * Bundle or Intent.
 */
package com.yandex.pay.base.core.models.config

import android.os.Parcelable
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.network.models.environment.Environment
import kotlinx.parcelize.Parcelize

@Parcelize
public data class BaseConfig(
    val merchantData: MerchantData,
    val environment: Environment,
) : Parcelable
