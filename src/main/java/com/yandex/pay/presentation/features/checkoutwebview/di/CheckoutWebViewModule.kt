/*
 * Provides the checkout Authority for the build's environment, with one fixed host per
 * environment. The when covers every Environment, so adding an environment means adding its host
 * here.
 */
package com.yandex.pay.presentation.features.checkoutwebview.di

import com.yandex.pay.checkout.models.Authority
import com.yandex.pay.core.network.models.environment.Environment
import dagger.Module
import dagger.Provides

@Module
internal object CheckoutWebViewModule {

    /**
     * The host of the environment's pay base URL, where the checkout page lives.
     */
    @Provides
    internal fun provideAuthority(environment: Environment): Authority = Authority(
        when (environment) {
            Environment.DEV -> "test.pay.example"
            Environment.SANDBOX -> "sandbox.pay.example"
            Environment.PROD -> "pay.example"
        }
    )
}
