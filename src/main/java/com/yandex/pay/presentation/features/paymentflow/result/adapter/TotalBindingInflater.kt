/*
 * Inflates the cart-item layout used for a total row. Passing false leaves the view unattached, so
 * the adapter can add it to the parent itself.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.YpayItemCartItemBinding

internal object TotalBindingInflater : (LayoutInflater, ViewGroup) -> YpayItemCartItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): YpayItemCartItemBinding =
        YpayItemCartItemBinding.inflate(layoutInflater, root, false)
}
