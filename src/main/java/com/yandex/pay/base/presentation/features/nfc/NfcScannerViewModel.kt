/*
 * Sends analytics events for the NFC scanner screen and its user actions, and navigates back on
 * cancel or on a completed scan. It also tracks the NFC adapter's enabled state: the first
 * reported state is stored and logged as the state at start.
 */
package com.yandex.pay.base.presentation.features.nfc

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.metrica.PayEvent
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class NfcScannerViewModel @AssistedInject constructor(
    private val router: Router,
    private val metrica: Metrica
) : ViewModel() {

    /**
     * Null until the first enable-state report; only the first onUpdateEnableState call and
     * setEnabled write it.
     */
    private var isEnabled: Boolean? = null

    init {
        metrica.send(PayEvent.NfcReaderFeature.NfcScannerOpened)
    }

    fun isEnabled() = isEnabled

    fun onBackPressed() {
        router.goBack()
        metrica.send(PayEvent.NfcReaderFeature.CancelScanByNavigation)
    }

    fun onEnterManuallyRequest() {
        metrica.send(PayEvent.NfcReaderFeature.CancelScanByButton)
        router.goBack()
    }

    fun onOpenNfcSettings() {
        metrica.send(PayEvent.NfcReaderFeature.LeaveToSettings)
    }

    fun onScanComplete() {
        metrica.send(PayEvent.NfcReaderFeature.SuccessScan)
        router.goBack()
    }

    fun onScanInProgressState() {
        metrica.send(PayEvent.NfcReaderFeature.CardDetected)
    }

    fun onUpdateEnableState(isEnabled: Boolean) {
        // Compares against the stored value, which this method does not update after the first
        // report. With stored false, a true report logs NfcAdapterTurnOn but leaves the field
        // false.
        if (this.isEnabled == false && isEnabled) {
            metrica.send(PayEvent.NfcReaderFeature.NfcAdapterTurnOn)
        }

        // The first report is saved and logged as the starting state; later reports skip this
        // branch.
        if (this.isEnabled == null) {
            this.isEnabled = isEnabled
            metrica.send(PayEvent.NfcReaderFeature.NfcAdapterEnabledAtStart(isEnabled))
        }
    }

    /**
     * Overwrites the tracked state directly; setting null makes the next onUpdateEnableState call
     * count as the first again.
     */
    fun setEnabled(isEnabled: Boolean?) {
        this.isEnabled = isEnabled
    }

    @AssistedFactory
    interface Factory :
        IViewModelFactory.IEmptyArgsViewModelFactory<NfcScannerViewModel>
}
