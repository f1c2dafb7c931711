/*
 * A padded ConstraintLayout that shows a payment summary row. While loading it shows a shimmer and
 * makes the label and total transparent. On a Normal state it fades in the merchant name or a
 * localized total label, the formatted order sum and, if asked, the cart images. Callers drive it
 * only through update, and init puts it in Loading first.
 */
package com.yandex.pay.base.presentation.views.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.databinding.YpayViewSummaryBinding
import com.yandex.pay.base.presentation.views.extentions.getCurrentLocale
import com.yandex.pay.base.presentation.views.extentions.getDimension
import com.yandex.pay.base.presentation.views.extentions.hide
import com.yandex.pay.base.presentation.views.extentions.hideAnimated
import com.yandex.pay.base.presentation.views.extentions.show
import com.yandex.pay.base.presentation.views.extentions.showAnimated
import com.yandex.pay.base.presentation.views.payment.format.PriceFormatter
import com.yandex.pay.core.design.R

import java.util.Currency

internal class SummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent attaches the inflated views directly to this ConstraintLayout.
     */
    private val binding = YpayViewSummaryBinding.inflate(LayoutInflater.from(context), this)

    init {
        val padding = context.getDimension(R.dimen.ypay_padding_base_screen).toInt()
        setPadding(padding, padding, padding, padding)

        // This runs after the binding and padding are set, so the view shows the loading look
        // until the first Normal update.
        update(State.Loading)
    }

    private fun updateCartState(state: State.Normal) {
        binding.ypayCardItemAccessoryImage.visibility =
            if (state.isShowCart) View.VISIBLE else View.GONE
        binding.ypayImageviewCart.visibility =
            if (state.isShowCart) View.VISIBLE else View.GONE
    }

    private fun updateLabel(merchantName: String?) {
        with(binding) {
            ypayContainerLabel.showAnimated()

            ypayLabel.text = merchantName
                ?: context.getString(com.yandex.pay.strings.R.string.ypay_label_total_text)
        }
    }

    private fun updateTotal(state: State.Normal) {
        with(binding) {
            ypayTotal.showAnimated()
            // Currency.getInstance throws IllegalArgumentException if the code's string form is
            // not a known ISO 4217 code. orderSum goes to PriceFormatter unparsed, together with
            // the context's current locale.
            ypayTotal.text = PriceFormatter.format(
                currency = Currency.getInstance(state.currencyCode.toString()),
                locale = context.getCurrentLocale(),
                price = state.orderSum,
            )
        }
    }

    fun update(state: State) {
        when (state) {
            is State.Loading -> {
                binding.ypayShimmer.show()
                // Alpha 0 keeps the label and total in the layout while they are invisible, so the
                // row keeps its size under the shimmer.
                binding.ypayTotal.alpha = 0f
                binding.ypayContainerLabel.alpha = 0f
                binding.ypayCardItemAccessoryImage.hide()
            }
            is State.Normal -> {
                binding.ypayShimmer.hideAnimated()
                updateLabel(state.merchantName)
                updateTotal(state)
                // Both cart images follow isShowCart, and GONE also frees their space in the
                // layout.
                updateCartState(state)
            }
        }
    }

    sealed interface State {
        object Loading : State

        data class Normal(
            val merchantName: String?,
            val currencyCode: CurrencyCode,
            val orderSum: String,
            val isClickable: Boolean,
            val isShowCart: Boolean
        ) : State
    }
}
