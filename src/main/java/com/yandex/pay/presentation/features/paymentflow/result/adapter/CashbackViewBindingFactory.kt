/*
 * Creates the cashback row's binding; the row reuses the cart item layout rather than a layout of
 * its own.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.YpayItemCartItemBinding

/**
 * Stateless, so the single instance is shared by every holder it inflates.
 */
internal object CashbackViewBindingFactory :
    (LayoutInflater, ViewGroup) -> YpayItemCartItemBinding {
    /**
     * attachToRoot is false because the adapter adds the item view to the parent.
     */
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): YpayItemCartItemBinding = YpayItemCartItemBinding.inflate(layoutInflater, root, false)
}
