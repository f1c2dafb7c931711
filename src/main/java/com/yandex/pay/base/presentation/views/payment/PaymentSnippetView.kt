/*
 * A horizontal row that update fills from either a card or a points state. Each branch sets title,
 * accessibility description, arrow and icon, so switching state leaves none of these views stale.
 * Card logos load asynchronously through the image loader into the icon view.
 */
package com.yandex.pay.base.presentation.views.payment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import coil.request.ImageRequest
import com.yandex.pay.base.databinding.YpayViewPaymentSnippetBinding
import com.yandex.pay.base.utils.ImageLoader
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.strings.R

/**
 * A payment method row: an icon, a title and an optional arrow.
 */
internal class PaymentSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = YpayViewPaymentSnippetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created only on first use, so rows that never show a card logo never build a loader.
     */
    private val imageLoader by lazy { ImageLoader.create(context) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun update(state: State) {
        when (state) {
            is State.Card -> {
                binding.ypayTitle.text = state.title
                contentDescription = state.description
                binding.ypayAccessoryImage.isVisible = state.hasArrow
                // Without a logo url the bank's placeholder stays.
                binding.ypayCardItemImage.setImageResource(DesignR.drawable.ypay_ic_unknown_bank)
                // The placeholder was set just before, so it shows until the loaded image replaces
                // it.
                state.logoUrl?.let { url ->
                    imageLoader.enqueue(ImageRequest.Builder(context).data(url).target(binding.ypayCardItemImage).build())
                }
            }
            is State.PlusPoints -> {
                // The points string is inserted into the format as it is; no number formatting
                // happens here.
                binding.ypayTitle.text = context.getString(R.string.ypay_plus_points_format, state.points)
                // Reads back the text just set, so screen readers hear the same formatted points
                // that are shown.
                contentDescription = binding.ypayTitle.text
                binding.ypayAccessoryImage.isVisible = state.hasArrow
                binding.ypayCardItemImage.setImageResource(DesignR.drawable.ypay_ic_plus_12)
            }
        }
    }

    sealed interface State {
        data class Card(
            val title: String,
            val logoUrl: String?,
            val hasArrow: Boolean,
            val description: String,
        ) : State

        data class PlusPoints(val points: String, val hasArrow: Boolean) : State
    }
}
