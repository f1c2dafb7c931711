/*
 * A function object that makes a new one-button payment component on each call, from the component
 * of the activity host found for the fragment. The one-button screens hand it to scopedComponent
 * on their graph's back stack entry. The cast throws if that component is not a
 * YPayActivityComponent.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import androidx.fragment.app.Fragment
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent

/**
 * Builds the one-button payment component from the activity's component.
 */
internal class GraphComponentProducer(private val fragment: Fragment) : () -> OneButtonPaymentComponent {
    override fun invoke(): OneButtonPaymentComponent =
        (ComponentFinder.find(IActivityComponentHost::class.java, fragment).component as YPayActivityComponent)
            .oneButtonPaymentComponentFactory()
            .create()
}
