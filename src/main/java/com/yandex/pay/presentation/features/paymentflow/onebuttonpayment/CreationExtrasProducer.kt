/*
 * Supplies the CreationExtras used when building a ViewModel. A producer passed in by the caller
 * always wins; otherwise the extras come from the owner's default extras, or are empty.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

@Suppress("ReturnCount")
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.let { extrasProducer ->
            return extrasProducer()
        }
        // Reading the Lazy here resolves the owner only when no explicit producer was given.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
