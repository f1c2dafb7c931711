package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a product in merchant's cart.
 *
 * @property id The unique ID of the merchant's cart item.
 * @property total Price.amount.
 * @property quantity Product quantity.
 */
public class Product(
    public val id: String,
    public val total: String? = null,
    public val quantity: Quantity
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Order is id, total, quantity; PaymentCart reads Products back to back, so each must consume
     * exactly what it wrote.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // total may be null and is written as-is; the reader keeps null, unlike id, which is read
        // with !!.
        parcel.writeString(total)
        quantity.writeToParcel(parcel, flags)
    }

    public companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                id = parcel.readString()!!,
                total = parcel.readString(),
                quantity = Quantity.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
