/*
 * Dagger subcomponent for the cart screen, exposing only the assisted factory for CartViewModel.
 * Unlike the card screens' components, it carries no scope annotation.
 */
package com.yandex.pay.base.presentation.features.cart.impl.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel
import dagger.Subcomponent

@Subcomponent
internal interface CartComponent {

    val cartViewModelFactory: CartViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<CartComponent>
}
