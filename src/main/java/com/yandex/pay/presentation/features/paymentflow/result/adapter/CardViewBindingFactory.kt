/*
 * Creates the paid-card row's binding from the payment snippet layout, for the result list's
 * view-binding delegate.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.YpayItemPaymentSnippetBinding

/**
 * Implements the function type itself, so the object is passed where a binding lambda is expected.
 */
internal object CardViewBindingFactory : (LayoutInflater, ViewGroup) -> YpayItemPaymentSnippetBinding {
    /**
     * attachToRoot is false because the adapter adds the item view to the parent.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): YpayItemPaymentSnippetBinding =
        YpayItemPaymentSnippetBinding.inflate(layoutInflater, root, false)
}
