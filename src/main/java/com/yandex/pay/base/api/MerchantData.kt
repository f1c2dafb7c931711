/*
 * Parcelable merchant identity made of an id, a name and an optional url, each a wrapped string,
 * so it can be put into a Bundle or Intent.
 */
package com.yandex.pay.base.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class MerchantData(
    val id: MerchantId,
    val name: MerchantName,
    val url: MerchantUrl?
) : Parcelable

@Parcelize
public data class MerchantId(val value: String) : Parcelable

@Parcelize
public data class MerchantName(val value: String) : Parcelable

@Parcelize
public data class MerchantUrl(val value: String) : Parcelable
