package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a product quantity.
 * @property count The quantity of the merchant's cart item.
 */
public class Quantity(
    public val count: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // count stays a String and is written unchanged; the reader requires it non-null.
        parcel.writeString(count)
    }

    public companion object CREATOR : Parcelable.Creator<Quantity> {
        override fun createFromParcel(parcel: Parcel): Quantity {
            return Quantity(count = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Quantity?> = arrayOfNulls(size)
    }
}
