/*
 * Supplies fixed experiment variants through IExperimentsRepository. Both values are set once when
 * the object is built and never change, so every reader sees the same payment screen and NFC
 * variants.
 */
package com.yandex.pay.data.repositories.experiments

import com.yandex.pay.base.core.models.experiments.NfcExperiment
import com.yandex.pay.base.core.models.experiments.PaymentScreenExperiment
import com.yandex.pay.base.core.repositories.experiments.IExperimentsRepository

import javax.inject.Inject

/**
 * Fake ExperimentsRepository
 */
class ExperimentsRepositoryImpl @Inject constructor() : IExperimentsRepository {

    // -----------------------------------------------------------------------------------------------
    // FAKE EXPERIMENTS VARIABLES, THEY ARE IMMUTABLE AND ALWAYS RETURN FIXED ENUM VALUES
    // -----------------------------------------------------------------------------------------------

    override val paymentScreenExperiment: PaymentScreenExperiment = PaymentScreenExperiment.DEFAULT_VARIANT

    /**
     * The constructor takes no arguments, so NFC is reported as DISABLED for every instance.
     */
    override val nfcExperiment: NfcExperiment = NfcExperiment.DISABLED
}
