/*
 * Declares what the activity-level dependency graph must hand to the library's screens: one
 * factory per feature subcomponent, from cart and cashback to NFC scanning and the two card-input
 * payment variants. A concrete subclass supplies every member. Screens ask it for their factory
 * and build their own component from that, so none of them constructs its graph directly.
 */
package com.yandex.pay.base.di

import com.yandex.pay.base.presentation.features.auth.di.AuthComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactsComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackInfoComponent
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent
import com.yandex.pay.base.presentation.features.nfc.di.NfcScannerComponent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinuousVariantComponent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent

/**
 * The activity component as the library's screens see it: the factories of their components.
 */
internal abstract class BaseActivityComponent {

    abstract fun cardBindingComponentFactory(): CardBindingComponent.Factory

    abstract fun cardListComponentFactory(): CardListComponent.Factory

    abstract fun authComponentFactory(): AuthComponent.Factory

    abstract fun nfcScannerComponentFactory(): NfcScannerComponent.Factory

    /**
     * These four are properties rather than functions, but a subclass still must supply each one;
     * callers read them without parentheses.
     */
    abstract val cartComponentFactory: CartComponent.Factory

    abstract val cashbackInfoComponentFactory: CashbackInfoComponent.Factory

    abstract val externalLinkComponentFactory: ExternalLinkComponent.Factory

    abstract val billingContactsComponentFactory: BillingContactsComponent.Factory

    /**
     * Named without Factory, yet these return factories just like the others.
     */
    abstract fun paymentCardBindingContinuousVariantComponent(): ContinuousVariantComponent.Factory

    abstract fun paymentCardBindingReturnVariantComponent(): ReturnVariantComponent.Factory
}
