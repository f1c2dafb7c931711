/*
 * Renders the payment sheet as a RecyclerView list of AdapterContract rows. For each item,
 * ListDelegationAdapter picks a delegate whose check accepts it: summary, shimmer, snippet, filled
 * contact or empty contact. Every submitItems call rebuilds the rows in full. Each bind sets or
 * clears the click listener itself, since a recycled view keeps whatever the previous row set.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.core.models.cards.getAvailableUrl
import com.yandex.pay.base.databinding.YpayItemCartShimmerBinding
import com.yandex.pay.base.databinding.YpayItemPaymentScreenBillingContactBinding
import com.yandex.pay.base.databinding.YpayItemPaymentScreenSummaryBinding
import com.yandex.pay.base.databinding.YpayItemPaymentSnippetBinding
import com.yandex.pay.base.presentation.features.payment.adapter.ListItemType.CashBackItem.CashBackItemState
import com.yandex.pay.base.presentation.views.extentions.isDarkMode
import com.yandex.pay.base.presentation.views.payment.PaymentSnippetView
import com.yandex.pay.base.presentation.views.payment.SummaryItemView
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter
import com.yandex.pay.strings.R.string as CoreStrings

internal class PaymentAdapter : ListDelegationAdapter<List<AdapterContract>>(
    summaryDelegate(),
    loadingItemDelegate(),
    snippetDelegate(),
    contactDelegate(),
    contactHolderDelegate(),
) {

    /**
     * Replaces the whole list and rebinds every row.
     */
    fun submitItems(items: List<AdapterContract>) {
        this.items = items
        notifyDataSetChanged()
    }
}

/**
 * The default check matches every SummaryItem. The loading case shows the summary's loading look
 * with no listener. The full case is clickable and shows the cart icon only when onCartClick is
 * set, and it takes its enabled flag from the item.
 */
private fun summaryDelegate(): AdapterDelegate<List<AdapterContract>> =
    adapterDelegateViewBinding<AdapterContract.SummaryItem, AdapterContract, YpayItemPaymentScreenSummaryBinding>(
        { inflater, root -> YpayItemPaymentScreenSummaryBinding.inflate(inflater, root, false) }
    ) {
        bind {
            when (val type = item.type) {
                is SummaryItemType.LoadingSummaryItem -> {
                    binding.ypaySummary.update(SummaryItemView.State.Loading)
                    // Cleared because a recycled summary view may still hold a previous row's cart
                    // listener.
                    binding.ypaySummary.setOnClickListener(null)
                }
                is SummaryItemType.SummaryItem -> {
                    val onCartClick = type.onCartClick
                    binding.ypaySummary.update(
                        SummaryItemView.State.Normal(
                            merchantName = type.merchantName,
                            currencyCode = type.currency,
                            orderSum = type.sum,
                            isClickable = onCartClick != null,
                            isShowCart = onCartClick != null,
                        )
                    )
                    binding.ypaySummary.isEnabled = type.enabled
                    if (onCartClick != null) {
                        binding.ypaySummary.setOnClickListener { onCartClick() }
                    } else {
                        binding.ypaySummary.setOnClickListener(null)
                    }
                }
            }
        }
    }

/**
 * Matches only list rows of the loading type and binds nothing; the inflated layout itself is the
 * placeholder.
 */
private fun loadingItemDelegate(): AdapterDelegate<List<AdapterContract>> =
    adapterDelegateViewBinding<AdapterContract.ListItem, AdapterContract, YpayItemCartShimmerBinding>(
        { inflater, root -> YpayItemCartShimmerBinding.inflate(inflater, root, false) },
        on = { item, _, _ -> item is AdapterContract.ListItem && item.type is ListItemType.LoadingItem },
    ) { }

/**
 * Its check is the exact complement of the shimmer delegate's within ListItem, so every list row
 * reaches exactly one of the two.
 */
private fun snippetDelegate(): AdapterDelegate<List<AdapterContract>> =
    adapterDelegateViewBinding<AdapterContract.ListItem, AdapterContract, YpayItemPaymentSnippetBinding>(
        { inflater, root -> YpayItemPaymentSnippetBinding.inflate(inflater, root, false) },
        on = { item, _, _ -> item is AdapterContract.ListItem && item.type !is ListItemType.LoadingItem },
    ) {
        bind {
            // Each type yields a view state and a click. A card shows its formatted number, its
            // bank logo for the current dark or light mode, and an accessibility description.
            // Add-card and limit-reached rows use one string as both title and description, with
            // no logo. The LoadingItem branch only keeps the when exhaustive, since the check
            // above keeps such rows out.
            val (state, onClick) = when (val type = item.type) {
                is ListItemType.CardItem -> PaymentSnippetView.State.Card(
                    title = CardDetailsFormatter.getCardNumberTitle(context, type.card),
                    logoUrl = type.card.bankLogo?.getAvailableUrl(context.resources.isDarkMode()),
                    hasArrow = true,
                    description = CardDetailsFormatter.getCardAccessibilityDescription(context, type.card),
                ) to type.onCardClick
                is ListItemType.AddCardItem -> getString(CoreStrings.ypay_payment_add_card).let { title ->
                    PaymentSnippetView.State.Card(title, null, true, title)
                } to type.onCardClick
                is ListItemType.CashBackItem -> when (val points = type.state) {
                    is CashBackItemState.PlusPoints -> PaymentSnippetView.State.PlusPoints(points.points, true)
                    is CashBackItemState.PlusPointLimitReached ->
                        getString(CoreStrings.ypay_payment_plus_points_limit_reached).let { title ->
                            PaymentSnippetView.State.Card(title, null, true, title)
                        }
                } to type.onClick
                is ListItemType.LoadingItem -> return@bind
            }
            binding.root.update(state)
            // Replaced on every bind, so a recycled snippet always calls its current row's
            // callback.
            binding.root.setOnClickListener { onClick() }
        }
    }

private fun contactDelegate(): AdapterDelegate<List<AdapterContract>> =
    adapterDelegateViewBinding<AdapterContract.ContactItem, AdapterContract, YpayItemPaymentScreenBillingContactBinding>(
        { inflater, root -> YpayItemPaymentScreenBillingContactBinding.inflate(inflater, root, false) }
    ) {
        bind {
            val contact = item.contact.contact
            // First and second name, each only if present, joined by a space. With neither, the
            // text is empty and the generic billing contact title is used instead.
            binding.ypayTitle.text = listOfNotNull(contact.firstName, contact.secondName).joinToString(" ")
                .ifEmpty { getString(CoreStrings.ypay_payment_billing_contact) }
            // A contact that lacks a field the order requires asks to be completed.
            binding.ypaySubtitle.text = if (item.contact.validationStatus.isError()) {
                getString(CoreStrings.ypay_payment_billing_contact_incomplete)
            } else {
                // Email and phone, whichever are present, joined by a comma and a space; with only
                // one, no separator appears.
                listOfNotNull(contact.email, contact.phone).joinToString(", ")
            }
            // The empty-contact row uses the same layout with the subtitle hidden. This row always
            // shows it, even when it is empty because both email and phone are missing.
            binding.ypaySubtitle.isVisible = true
            binding.root.setOnClickListener { item.onContactClick() }
        }
    }

private fun contactHolderDelegate(): AdapterDelegate<List<AdapterContract>> =
    adapterDelegateViewBinding<AdapterContract.ContactHolder, AdapterContract, YpayItemPaymentScreenBillingContactBinding>(
        { inflater, root -> YpayItemPaymentScreenBillingContactBinding.inflate(inflater, root, false) }
    ) {
        bind {
            // Fixed empty-contact title and hidden subtitle; a tap calls the row's add callback.
            binding.ypayTitle.text = getString(CoreStrings.ypay_payment_billing_contact_empty)
            binding.ypaySubtitle.isVisible = false
            binding.root.setOnClickListener { item.onAddClick() }
        }
    }
