/*
 * Merges four parameter maps into each event and hands the result to the injected IReporter; the
 * environment part comes from the host app's package name.
 */
package com.yandex.pay.data.metrica

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.metrica.MetricaParams
import com.yandex.pay.base.metrica.PayEvent
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.network.metrica.Metrica
import javax.inject.Inject

/**
 * Reports each event with the session's merchant, the host app and the payment flow.
 */
internal class MetricaImpl @Inject constructor(
    private val reporter: IReporter,
    private val merchantData: MerchantData,
    @ApplicationContext private val context: Context,
    private val boltTypeHolder: BoltTypeHolder,
) : Metrica {

    override fun send(event: PayEvent) {
        // The maps are joined left to right and later keys win, so merchant, environment and
        // bolt_type values override an event parameter of the same name.
        reporter.reportEvent(
            event.name,
            event.params + MetricaParams.merchantParams(merchantData) +
                MetricaParams.environmentParams(context.packageName) + boltTypeHolder.params(),
        )
    }
}
