/*
 * Inflates the divider layout without attaching it, while the parent supplies the layout params
 * that DividerBinder later casts and edits.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.YpayItemDividerBinding

internal object DividerViewBindingFactory : (LayoutInflater, ViewGroup) -> YpayItemDividerBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): YpayItemDividerBinding =
        YpayItemDividerBinding.inflate(layoutInflater, root, false)
}
