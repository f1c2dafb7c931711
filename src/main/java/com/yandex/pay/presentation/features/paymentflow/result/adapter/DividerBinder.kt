/*
 * Applies a divider item's optional top and bottom margin resources to the row's layout params. It
 * then sets the params back on the view so the view is laid out again.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemDividerBinding
import com.yandex.pay.base.presentation.views.extentions.getDimension

/**
 * Binds [PaymentResultItem.Divider] data to item view.
 */
internal class DividerBinder(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.Divider, YpayItemDividerBinding>
) : (List<Any>) -> Unit {

    /**
     * The root's params must already be RecyclerView.LayoutParams, which inflating against the
     * RecyclerView parent provides; otherwise the cast throws.
     */
    override fun invoke(payloads: List<Any>) {
        (viewHolder.binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            // A null resource keeps whatever margin the params already hold, and toInt() drops any
            // fractional pixels.
            viewHolder.item.topMarginRes?.let {
                topMargin = viewHolder.context.getDimension(it).toInt()
            }
            viewHolder.item.bottomMarginRes?.let {
                bottomMargin = viewHolder.context.getDimension(it).toInt()
            }
        }.also {
            viewHolder.binding.root.layoutParams = it
        }
    }
}
