/*
 * Parcelable order id string used by the base payment types.
 */
package com.yandex.pay.base.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class OrderId(val value: String) : Parcelable
