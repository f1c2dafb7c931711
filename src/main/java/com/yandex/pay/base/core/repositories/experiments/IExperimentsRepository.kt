/*
 * Read access to the payment screen and NFC experiment settings; how they are obtained is left to
 * implementations.
 */
package com.yandex.pay.base.core.repositories.experiments

import com.yandex.pay.base.core.models.experiments.NfcExperiment
import com.yandex.pay.base.core.models.experiments.PaymentScreenExperiment

public interface IExperimentsRepository {
    public val paymentScreenExperiment: PaymentScreenExperiment
    public val nfcExperiment: NfcExperiment
}
