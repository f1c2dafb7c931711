/*
 * Shows an error-code row. It makes the title visible with the error-code caption and prints the
 * item's error text. Tapping that text copies the error to the clipboard.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemPaymentResultErrorCodeBinding
import com.yandex.pay.base.presentation.views.extentions.setVisible

/**
 * Binds [PaymentResultItem.ErrorCode] data to item view.
 */
internal class ErrorCodeBinder(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.ErrorCode, YpayItemPaymentResultErrorCodeBinding>
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        with(viewHolder) {
            binding.ypayTitleLabel.setVisible(true)
            binding.ypayTitleLabel.setText(com.yandex.pay.strings.R.string.ypay_payment_result_error_info_code)
            binding.ypayTextErrorCode.text = item.error
            // The listener reads item when tapped, so it copies the error currently bound to the
            // holder. Each bind replaces the previous listener.
            binding.ypayTextErrorCode.setOnClickListener {
                val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is empty. After copying, the item's snackBarShow receives the
                // confirmation string resource.
                clipboard.setPrimaryClip(ClipData.newPlainText("", item.error))
                item.snackBarShow(com.yandex.pay.strings.R.string.ypay_payment_result_error_copy_code)
            }
        }
    }
}
