/*
 * Creates the cart-item row binding against the parent's layout params. It leaves attachToParent
 * false so the RecyclerView can attach the view itself.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.YpayItemCartItemBinding

internal object ProductInflater : (LayoutInflater, ViewGroup) -> YpayItemCartItemBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): YpayItemCartItemBinding {
        return YpayItemCartItemBinding.inflate(layoutInflater, parent, false)
    }
}
