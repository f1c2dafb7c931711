/*
 * Wraps the merchant's metadata string and parcels it by hand as one string.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * Merchant's data passed through the payment to its server.
 */
public data class Metadata(
    public val value: String
) : Parcelable {
    /**
     * No file descriptors are written, so the flags are zero.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    public companion object CREATOR : Parcelable.Creator<Metadata> {
        /**
         * Reads back the single string that writeToParcel wrote; a null read throws through the !!
         * operator.
         */
        override fun createFromParcel(parcel: Parcel): Metadata = Metadata(parcel.readString()!!)

        override fun newArray(size: Int): Array<Metadata?> = arrayOfNulls(size)
    }
}
