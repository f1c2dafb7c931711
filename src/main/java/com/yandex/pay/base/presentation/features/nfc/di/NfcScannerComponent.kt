/*
 * Fragment-scoped Dagger subcomponent that exposes the assisted factory for NfcScannerViewModel.
 * NfcScannerFragment creates it through its Factory.
 */
package com.yandex.pay.base.presentation.features.nfc.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.nfc.NfcScannerViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface NfcScannerComponent {
    val nfcScannerViewModelFactory: NfcScannerViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<NfcScannerComponent>
}
