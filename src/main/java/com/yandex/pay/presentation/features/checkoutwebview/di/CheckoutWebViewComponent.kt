/*
 * Dagger subcomponent of the fragment scope that gives the checkout view model's factory. The
 * fragment makes it from the activity's component through its Factory.
 */
package com.yandex.pay.presentation.features.checkoutwebview.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [CheckoutWebViewModule::class])
internal interface CheckoutWebViewComponent {

    val checkoutWebViewViewModelFactory: CheckoutWebViewViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<CheckoutWebViewComponent>
}
