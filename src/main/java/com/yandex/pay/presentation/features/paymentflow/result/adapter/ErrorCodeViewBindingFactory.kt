/*
 * Inflates the error-code row layout, using the parent only for layout params. attachToRoot is
 * false because the RecyclerView attaches item views itself and rejects views that already have a
 * parent.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.YpayItemPaymentResultErrorCodeBinding

internal object ErrorCodeViewBindingFactory :
    (LayoutInflater, ViewGroup) -> YpayItemPaymentResultErrorCodeBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): YpayItemPaymentResultErrorCodeBinding = YpayItemPaymentResultErrorCodeBinding.inflate(
        layoutInflater,
        root,
        false
    )
}
