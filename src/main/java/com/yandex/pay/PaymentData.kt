package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * Data to configure payment flow.
 */
public sealed interface PaymentData : Parcelable {

    /**
     * Payment data to configure a payment flow.
     * @property cart collection of goods that will be paid.
     * @property paymentType type of payment.
     * @property currencyCode currency code of the payment.
     * @property metadata additional data to configure server.
     */
    public data class CartFlowData(
        public val cart: PaymentCart,
        public val paymentType: PaymentType,
        public val currencyCode: CurrencyCode = CurrencyCode.RUB,
        public val metadata: Metadata? = null
    ) : PaymentData {

        /**
         * Optional [OrderId] provided by merchant's backend application.
         */
        public fun orderId(): OrderId? = when (paymentType) {
            is PaymentType.Classic -> paymentType.orderId
            is PaymentType.Checkout,
            is PaymentType.InApp -> null
        }

        override fun describeContents(): Int = 0

        /**
         * Write order is cart, payment type, currency name, metadata flag, then metadata;
         * createFromParcel reads in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            cart.writeToParcel(parcel, flags)
            // writeParcelable stores the class name needed for reading back.
            parcel.writeParcelable(paymentType, flags)
            // Stored by enum name, so CurrencyCode.valueOf on the reading side throws if the name
            // is not a constant there.
            parcel.writeString(currencyCode.name)
            // A 0/1 flag tells the reader whether Metadata fields follow; on reading, any nonzero
            // value counts as present.
            if (metadata == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                metadata.writeToParcel(parcel, flags)
            }
        }

        public companion object CREATOR : Parcelable.Creator<CartFlowData> {
            override fun createFromParcel(parcel: Parcel): CartFlowData {
                return CartFlowData(
                    cart = PaymentCart.createFromParcel(parcel),
                    paymentType = parcel.readParcelable<Parcelable>(CartFlowData::class.java.classLoader) as PaymentType,
                    currencyCode = CurrencyCode.valueOf(parcel.readString()!!),
                    metadata = when (parcel.readInt()) {
                        0 -> null
                        else -> Metadata.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<CartFlowData?> = arrayOfNulls(size)
        }
    }

    /**
     * Payment data to configure a payment url flow.
     * @property paymentUrl payment URL or token.
     */
    public data class PaymentUrlFlowData(
        val paymentUrl: String
    ) : PaymentData {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // paymentUrl is non-null, so the reader's readString()!! does not meet a null here.
            parcel.writeString(paymentUrl)
        }

        public companion object CREATOR : Parcelable.Creator<PaymentUrlFlowData> {
            override fun createFromParcel(parcel: Parcel): PaymentUrlFlowData {
                return PaymentUrlFlowData(
                    paymentUrl = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PaymentUrlFlowData?> = arrayOfNulls(size)
        }
    }
}
