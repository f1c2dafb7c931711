/*
 * Loading lasts while the binding runs, and Error holds the failure. SideEffect declares no
 * subtypes here.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

internal sealed interface FeedbackState {
    data object Loading : FeedbackState
    data class Error(val exception: Throwable) : FeedbackState
}

internal sealed interface SideEffect
