/*
 * Registers a new ErrorCodeBinder on the given holder through bind. That binder alone wires the
 * holder's binding, item and click listener.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemPaymentResultErrorCodeBinding

internal object ErrorCodeDelegateSetup :
    (AdapterDelegateViewBindingViewHolder<PaymentResultItem.ErrorCode, YpayItemPaymentResultErrorCodeBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.ErrorCode, YpayItemPaymentResultErrorCodeBinding>
    ) = holder.bind(ErrorCodeBinder(holder))
}
