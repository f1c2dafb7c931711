/*
 * Declares the process-wide Dagger component, built from BaseDeps plus a WebViewFacadeProvider,
 * which provides network bindings and is the parent that can create SessionComponent instances.
 */
package com.yandex.pay.di.sdk

import com.yandex.pay.base.di.BaseDeps
import com.yandex.pay.base.presentation.confirm3ds.WebViewFacadeProvider
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.core.network.di.AppNetworkModule
import com.yandex.pay.data.session.PaymentSessionFacade
import com.yandex.pay.di.session.SessionComponent
import dagger.BindsInstance
import dagger.Component
import dagger.Module

/**
 * The library's component: one per process (SdkComponentHolder), parent of the sessions.
 */
@SdkScope
@Component(dependencies = [BaseDeps::class], modules = [AppNetworkModule::class, SdkComponent.SessionsModule::class])
internal interface SdkComponent {

    val paymentSessionFacade: PaymentSessionFacade

    /**
     * Listing SessionComponent here makes its factory or builder injectable inside this graph.
     */
    @Module(subcomponents = [SessionComponent::class])
    interface SessionsModule

    @Component.Factory
    interface Factory {
        /**
         * webViewFacadeProvider is bound as an instance, while baseDeps contributes only its
         * provision methods.
         */
        fun create(
            baseDeps: BaseDeps,
            @BindsInstance webViewFacadeProvider: WebViewFacadeProvider,
        ): SdkComponent
    }
}
