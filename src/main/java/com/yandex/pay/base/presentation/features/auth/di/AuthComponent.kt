/*
 * Fragment-scoped Dagger subcomponent for the sign-in screen. It exposes the view model factory
 * and the auth SDK, with the SDK built by `AuthModule`. `AuthFragment` creates it through the
 * activity component's factory.
 */
package com.yandex.pay.base.presentation.features.auth.di

import com.yandex.authsdk.YandexAuthSdk
import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.auth.AuthViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [AuthModule::class])
internal interface AuthComponent {
    val authViewModelFactory: AuthViewModel.Factory

    val authSdk: YandexAuthSdk

    @Subcomponent.Factory
    interface Factory : IComponentFactory<AuthComponent>
}
