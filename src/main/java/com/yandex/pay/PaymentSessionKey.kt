package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a payment session unique key for
 * [YPay.getYandexPaymentSession][YPay.getYandexPaymentSession] method.
 * If you want to use multiple Yandex Pay buttons for different products
 * in one activity, you should provide unique keys for each payment session
 * or the last used session attributes will be applied to all buttons in the activity.
 * @property value String representation of the key.
 */
public data class PaymentSessionKey(
    val value: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only value is written; as this is a data class, the key read back equals the original.
        parcel.writeString(value)
    }

    public companion object CREATOR : Parcelable.Creator<PaymentSessionKey> {
        override fun createFromParcel(parcel: Parcel): PaymentSessionKey {
            // readString()!! throws NullPointerException if the parcel holds null at this
            // position.
            return PaymentSessionKey(
                value = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentSessionKey?> = arrayOfNulls(size)
    }
}
