/*
 * Dagger subcomponent that exposes the assisted factory for ExternalLinkViewModel.
 * ExternalLinkFragment creates it through its Factory from BaseActivityComponent.
 */
package com.yandex.pay.base.presentation.features.externallink.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel
import dagger.Subcomponent

@Subcomponent
internal interface ExternalLinkComponent {

    val externalLinkViewModelFactory: ExternalLinkViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<ExternalLinkComponent>
}
