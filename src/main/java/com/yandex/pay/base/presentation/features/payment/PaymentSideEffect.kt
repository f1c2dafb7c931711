/*
 * The payment sheet's one-off event: an error given by its message and icon resource IDs plus a
 * snackbar duration.
 */
package com.yandex.pay.base.presentation.features.payment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal sealed interface PaymentSideEffect {
    /**
     * Shown as an error snackbar; duration is a Snackbar length.
     */
    data class Error(
        @StringRes val errorMessage: Int,
        val duration: Int,
        @DrawableRes val icon: Int,
    ) : PaymentSideEffect
}
