/*
 * Builds a ViewModel factory for a fragment inside a navigation graph. It gets a
 * OneButtonPaymentComponent scoped to the graph's back stack entry and takes that component's
 * graph ViewModel factory. It then wraps that factory, together with the same entry and the
 * fragment's arguments, in a ViewModelSavedStateFactory, so ViewModels are tied to the graph entry
 * rather than to the single fragment.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent

class GraphViewModelFactoryProducer(
    private val fragment: Fragment,
    @param:IdRes private val graphIdRes: Int,
) :
    () -> ViewModelProvider.Factory {
    /**
     * getBackStackEntry throws if graphIdRes is not on the back stack, so call this only while the
     * graph is present.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The component lives in the navigation graph's back stack entry scope
        val component: OneButtonPaymentComponent by fragment.findNavController()
            .getBackStackEntry(graphIdRes)
            .scopedComponent(GraphComponentProducer(fragment))
        val factory = component.oneButtonPaymentGraphViewModelFactory
        return ViewModelSavedStateFactory(
            fragment.findNavController().getBackStackEntry(graphIdRes),
            fragment.arguments,
            factory.toFactoryAdapter(),
        )
    }
}
