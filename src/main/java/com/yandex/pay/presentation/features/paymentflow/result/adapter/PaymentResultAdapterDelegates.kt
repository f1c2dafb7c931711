/*
 * Builds one adapter delegate per kind of result row. Each delegate passes the row class as the
 * first type argument and PaymentResultItem as the list's element type. It also passes a binding
 * factory, a function giving the LayoutInflater for a parent, and a setup block run for each new
 * holder. No matching predicate is passed, so the library's default picks a delegate by checking
 * the row's class.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemBackendFeedbackInfoBinding

/**
 * Every delegate receives the whole row list, not only rows of its own kind.
 */
private typealias ResultDelegate = AdapterDelegate<List<PaymentResultItem>>

internal fun dividerAdapterDelegate(): ResultDelegate =
    adapterDelegateViewBinding<PaymentResultItem.Divider, PaymentResultItem, _>(
        DividerViewBindingFactory, layoutInflater = DividerLayoutInflater, block = DividerDelegateSetup
    )

internal fun summaryAdapterDelegate(): ResultDelegate =
    adapterDelegateViewBinding<PaymentResultItem.Summary, PaymentResultItem, _>(
        SummaryInflater, layoutInflater = SummaryParentInflater, block = SummaryDelegateSetup
    )

internal fun cardAdapterDelegate(): ResultDelegate =
    adapterDelegateViewBinding<PaymentResultItem.PaymentCard, PaymentResultItem, _>(
        CardViewBindingFactory, layoutInflater = CardInflater, block = CardDelegateBinder
    )

internal fun plusPointsAdapterDelegate(): ResultDelegate =
    adapterDelegateViewBinding<PaymentResultItem.PlusPointsCard, PaymentResultItem, _>(
        PlusPointsInflater, layoutInflater = PlusPointsParentInflater, block = PlusPointsDelegateSetup
    )

internal fun merchantTitleAdapterDelegate(): ResultDelegate =
    adapterDelegateViewBinding<PaymentResultItem.MerchantTitle, PaymentResultItem, _>(
        MerchantTitleInflater, layoutInflater = MerchantTitleLayoutInflater, block = MerchantTitleDelegateSetup
    )

internal fun productAdapterDelegate(): ResultDelegate =
    adapterDelegateViewBinding<PaymentResultItem.Product, PaymentResultItem, _>(
        ProductInflater, layoutInflater = ProductParentInflater, block = ProductDelegateSetup
    )

internal fun discountAdapterDelegate(): ResultDelegate =
    adapterDelegateViewBinding<PaymentResultItem.Discount, PaymentResultItem, _>(
        DiscountViewBindingFactory, layoutInflater = DiscountInflater, block = DiscountDelegateSetup
    )

internal fun totalAdapterDelegate(): ResultDelegate =
    adapterDelegateViewBinding<PaymentResultItem.Total, PaymentResultItem, _>(
        TotalBindingInflater, layoutInflater = TotalInflater, block = TotalDelegateSetup
    )

/**
 * The cashback row is bound through the cart item binding from CashbackViewBindingFactory.
 */
internal fun cashbackAdapterDelegate(): ResultDelegate =
    adapterDelegateViewBinding<PaymentResultItem.CashBack, PaymentResultItem, _>(
        CashbackViewBindingFactory, layoutInflater = CashbackInflater, block = CashbackDelegateBinder
    )

internal fun errorCodeAdapterDelegate(): ResultDelegate =
    adapterDelegateViewBinding<PaymentResultItem.ErrorCode, PaymentResultItem, _>(
        ErrorCodeViewBindingFactory, layoutInflater = ErrorCodeLayoutInflater, block = ErrorCodeDelegateSetup
    )

internal fun buttonBackDelegate(): ResultDelegate =
    adapterDelegateViewBinding<PaymentResultItem.BackButton, PaymentResultItem, _>(
        ButtonBackViewBindingFactory, layoutInflater = ButtonBackInflater, block = ButtonBackDelegateBinder
    )

/**
 * The only delegate built inline. It passes no layoutInflater, so the library's default inflater
 * from the parent's context is used.
 */
internal fun backendFeedbackAdapterDelegate(): ResultDelegate =
    adapterDelegateViewBinding<PaymentResultItem.BackendFeedback, PaymentResultItem, YpayItemBackendFeedbackInfoBinding>(
        { inflater, parent -> YpayItemBackendFeedbackInfoBinding.inflate(inflater, parent, false) }
    ) {
        // bind runs each time a holder gets a BackendFeedback row; message is a string resource
        // id, so setText resolves it on every bind.
        bind { binding.root.setText(item.message) }
    }
