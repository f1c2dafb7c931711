/*
 * Outlet for analytics events; MetricaImpl adds shared parameters before reporting.
 */
package com.yandex.pay.core.network.metrica

import com.yandex.pay.base.metrica.PayEvent

public interface Metrica {
    public fun send(event: PayEvent)
}
