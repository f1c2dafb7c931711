/*
 * Single-purpose callback interfaces for the payment sheet: content rows, the avatar, the bottom
 * bar's agreement link and checkout.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers

internal interface IPaymentContentActionsHandler {
    fun onCardClick()
    fun onAddCardClick()
    fun onPlusPointsButtonClick()
    fun onOpenCartButtonClick()
    fun onOpenBillingContacts()
}

internal interface IAvatarActionsHandler {
    fun selectUser()
}

internal interface IBottomBarActionsHandler {
    fun openLicenseAgreement()
}

internal interface IPaymentActionHandler {
    fun onCheckoutClick()
}
