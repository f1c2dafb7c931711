/*
 * A fragment-scoped Dagger subcomponent that exposes the assisted factory for
 * LoginOnBoardingViewModel and is built through its nested factory.
 */
package com.yandex.pay.presentation.features.onboarding.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel

import dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface LoginOnBoardingComponent {
    val loginOnBoardingViewModelFactory: LoginOnBoardingViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<LoginOnBoardingComponent>
}
