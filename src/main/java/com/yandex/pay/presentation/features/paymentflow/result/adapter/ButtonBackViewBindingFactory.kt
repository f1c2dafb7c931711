/*
 * Creates the back button row's binding for the result list's view-binding delegate, which calls
 * it for each new view holder.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.YpayItemPaymentResultErrorButtonBackBinding

/**
 * A stateless object, so one shared instance serves every delegate.
 */
internal object ButtonBackViewBindingFactory :
    (LayoutInflater, ViewGroup) -> YpayItemPaymentResultErrorButtonBackBinding {
    /**
     * Passing root with attachToRoot false only supplies layout params; the adapter attaches the
     * view itself.
     */
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): YpayItemPaymentResultErrorButtonBackBinding =
        YpayItemPaymentResultErrorButtonBackBinding.inflate(layoutInflater, root, false)
}
