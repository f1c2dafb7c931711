package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a single-use type of cart whose content may vary with every payment.
 *
 * @property items The list of [Product] entities including their quantities.
 */
public class PaymentCart(
    public val items: List<Product>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many Products to read; item order and
        // count must match what it reads.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    public companion object CREATOR : Parcelable.Creator<PaymentCart> {
        override fun createFromParcel(parcel: Parcel): PaymentCart {
            return PaymentCart(
                items = List(parcel.readInt()) { Product.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<PaymentCart?> = arrayOfNulls(size)
    }
}
