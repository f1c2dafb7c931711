/*
 * Decides on the default dispatcher whether NFC card scanning applies by combining two checks: the
 * NFC experiment value held by the experiments repository and whether the device exposes an NFC
 * adapter through the application context.
 */
package com.yandex.pay.base.core.usecases.nfc

import android.content.Context
import android.nfc.NfcAdapter
import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.experiments.NfcExperiment
import com.yandex.pay.base.core.repositories.experiments.IExperimentsRepository
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Whether card scanning is offered: the NFC experiment is on and the device has NFC.
 */
internal class IsNfcSupportedAndRequiredUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    @ApplicationContext private val context: Context,
    private val experimentsRepository: IExperimentsRepository,
) : UseCase<Unit, Boolean>(dispatchers.default) {

    /**
     * The experiment is checked first, so with it off the NfcAdapter is never queried;
     * getDefaultAdapter returns null on a device without NFC, which gives false. An adapter that
     * exists but is switched off still counts here.
     */
    override suspend fun run(params: Unit): Boolean =
        experimentsRepository.nfcExperiment == NfcExperiment.ENABLED && NfcAdapter.getDefaultAdapter(context) != null
}
