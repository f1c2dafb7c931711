/*
 * Creates the merchant-title row binding. The parent only supplies layout params; attachToParent
 * stays false because the RecyclerView attaches item views itself.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.YpayItemMerchantTitleBinding

internal object MerchantTitleInflater : (LayoutInflater, ViewGroup) -> YpayItemMerchantTitleBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): YpayItemMerchantTitleBinding {
        return YpayItemMerchantTitleBinding.inflate(layoutInflater, parent, false)
    }
}
