/*
 * Renders each kind of cart list entry by pairing one view-binding layout with one subtype of
 * CartItemAdapterContract, so each delegate only handles entries of its own subtype. Each delegate
 * inflates its layout once and fills in its texts and colors in bind whenever a row is shown.
 * Money amounts go through PriceFormatter with the currency from the entry's code and the
 * context's current locale. Discount and coupon amounts get a leading minus through the private
 * appendSymbolIfNeed helper.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemCartCashbackBinding
import com.yandex.pay.base.databinding.YpayItemCartDividerBinding
import com.yandex.pay.base.databinding.YpayItemCartHeaderBinding
import com.yandex.pay.base.databinding.YpayItemCartItemBinding
import com.yandex.pay.base.databinding.YpayItemCartShimmerBinding
import com.yandex.pay.base.databinding.YpayItemCartTotalAmountBinding
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.views.extentions.getCurrentLocale
import com.yandex.pay.base.presentation.views.payment.format.PriceFormatter
import com.yandex.pay.core.design.R
import com.yandex.pay.strings.R.string as strings
import java.util.Currency

/**
 * Header row showing only the merchant's name.
 */
internal fun listHeaderDelegate(): AdapterDelegate<List<CartItemAdapterContract>> =
    adapterDelegateViewBinding<CartItemAdapterContract.HeaderItem, CartItemAdapterContract, YpayItemCartHeaderBinding>(
        { inflater, root -> YpayItemCartHeaderBinding.inflate(inflater, root, false) }
    ) {
        bind {
            binding.ypayTextviewMerchantInfo.apply {
                text = item.merchant.name
            }
        }
    }

internal fun listItemDelegate(): AdapterDelegate<List<CartItemAdapterContract>> =
    adapterDelegateViewBinding<CartItemAdapterContract.Item, CartItemAdapterContract, YpayItemCartItemBinding>(
        { inflater, root -> YpayItemCartItemBinding.inflate(inflater, root, false) }
    ) {
        bind {
            val cartItem = item.item
            // The sum is formatted once for every cart item type before the branch picks how to
            // show it; Currency.getInstance throws IllegalArgumentException when the code is not a
            // known ISO 4217 currency code.
            val sumText = PriceFormatter.format(
                currency = Currency.getInstance(cartItem.currencyCode.toString()),
                locale = context.getCurrentLocale(),
                price = cartItem.amount.value
            )
            // Every branch sets both the color and the text, because recycled rows would otherwise
            // keep the previous entry's negative color or sum. The when result becomes the row
            // label.
            val name = when (cartItem) {
                is CartItem.Item -> {
                    binding.ypaySum.setTextColor(getColor(R.color.ypay_text_primary))
                    // An item's sum is shown only when its amount isn't blank, and cleared otherwise
                    binding.ypaySum.text = if (cartItem.amount.value.isNotBlank()) sumText else ""
                    cartItem.name
                }

                is CartItem.Discount -> {
                    binding.ypaySum.setTextColor(getColor(R.color.ypay_text_negative))
                    // With the helper, a formatted "100 ₽" becomes "-100 ₽", while a sum that
                    // already starts with '-' stays as it is.
                    binding.ypaySum.text = sumText.appendSymbolIfNeed('-', 0)
                    // A discount without its own name falls back to the generic localized discount
                    // label.
                    cartItem.name ?: getString(strings.ypay_cart_discount)
                }

                is CartItem.Shipping -> {
                    binding.ypaySum.setTextColor(getColor(R.color.ypay_text_primary))
                    binding.ypaySum.text = sumText
                    // Shipping always uses the generic shipping label, even if the cart item
                    // carries other data.
                    getString(strings.ypay_cart_shipping)
                }

                is CartItem.Coupon -> {
                    binding.ypaySum.setTextColor(getColor(R.color.ypay_text_negative))
                    binding.ypaySum.text = sumText.appendSymbolIfNeed('-', 0)
                    cartItem.name ?: getString(strings.ypay_cart_promo)
                }
            }
            binding.ypayLabel.text = name
        }
    }

internal fun listTotalAmountDelegate(): AdapterDelegate<List<CartItemAdapterContract>> =
    adapterDelegateViewBinding<
        CartItemAdapterContract.TotalAmountItem,
        CartItemAdapterContract,
        YpayItemCartTotalAmountBinding>(
        { inflater, root -> YpayItemCartTotalAmountBinding.inflate(inflater, root, false) }
    ) {
        bind {
            // The title is set on every bind along with the formatted total in the entry's
            // currency.
            binding.ypayTextViewTotalAmount.text = getString(strings.ypay_cart_total_amount)
            val sumText = PriceFormatter.format(
                currency = Currency.getInstance(item.currencyCode.toString()),
                locale = context.getCurrentLocale(),
                price = item.amount.value
            )
            binding.ypayTextViewSum.text = sumText
        }
    }

internal fun listCashBackDelegate(): AdapterDelegate<List<CartItemAdapterContract>> =
    adapterDelegateViewBinding<
        CartItemAdapterContract.CashBackItem,
        CartItemAdapterContract,
        YpayItemCartCashbackBinding>(
        { inflater, root -> YpayItemCartCashbackBinding.inflate(inflater, root, false) }
    ) {
        bind {
            // The points value is shown exactly as stored, with no price or locale formatting.
            binding.ypayTextViewCashbackSum.text = item.plusPoints.value
            binding.ypayTextViewCashback.text = getString(strings.ypay_cart_cashback)
        }
    }

internal fun listShimmerDelegate(): AdapterDelegate<List<CartItemAdapterContract>> =
    adapterDelegateViewBinding<
        CartItemAdapterContract.ShimmerItem,
        CartItemAdapterContract,
        YpayItemCartShimmerBinding>(
        { inflater, root -> YpayItemCartShimmerBinding.inflate(inflater, root, false) }
    ) {
        // The shimmer layout takes no data from the item, so bind sets nothing.
        bind {
        }
    }

internal fun listDividerDelegate(): AdapterDelegate<List<CartItemAdapterContract>> =
    adapterDelegateViewBinding<
        CartItemAdapterContract.DividerItem,
        CartItemAdapterContract,
        YpayItemCartDividerBinding>(
        { inflater, root -> YpayItemCartDividerBinding.inflate(inflater, root, false) }
    ) {
        // The divider layout is static, so there is nothing to bind.
        bind {
        }
    }

/**
 * Inserts symbol at indexPosition unless that character already equals it. With index 0, the slice
 * 0..-1 is empty, so the result is symbol plus the whole string. The string must have a character
 * at indexPosition, or indexing throws.
 */
private fun String.appendSymbolIfNeed(symbol: Char, indexPosition: Int): String {
    return when (this[indexPosition]) {
        symbol -> this
        else -> this.slice(0..indexPosition - 1) + symbol + this.slice(indexPosition until length)
    }
}
