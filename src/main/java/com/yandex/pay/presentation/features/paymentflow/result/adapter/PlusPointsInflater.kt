/*
 * Creates the payment-snippet row binding against the parent's layout params. It passes
 * attachToParent as false because the RecyclerView adds the view itself.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.YpayItemPaymentSnippetBinding

internal object PlusPointsInflater : (LayoutInflater, ViewGroup) -> YpayItemPaymentSnippetBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): YpayItemPaymentSnippetBinding {
        return YpayItemPaymentSnippetBinding.inflate(layoutInflater, parent, false)
    }
}
