package com.yandex.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Order id given by the merchant's backend or by the payment.
 */
@Parcelize
public data class OrderId(public val value: String) : Parcelable
