/*
 * Dagger subcomponent for one payment activity. Its factory takes the PaymentData, which the
 * installed modules use to choose the flow and the metadata repository. Its accessors give the
 * activity its view-model factories, the navigation map and factories for child components. Each
 * ActivityScope binding exists once per created component.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.data.di.BaseActivityDataModule
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewComponent
import com.yandex.pay.presentation.features.onboarding.di.LoginOnBoardingComponent
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent
import com.yandex.pay.presentation.main.YPayActivityViewModel

import dagger.BindsInstance
import dagger.Subcomponent

/**
 * A binding declared in two of these modules is a duplicate-binding error, so each type must be
 * provided by only one of them.
 */
@ActivityScope
@Subcomponent(
    modules = [
        ActivityScopeModule::class,
        NavigationModule::class,
        VariantPropertiesModule::class,
        BaseActivityDataModule::class,
        UseCasesModule::class,
        PaymentDataModule::class,
    ],
)
internal abstract class YPayActivityComponent : BaseActivityComponent() {

    abstract fun getActivityViewModelFactory(): YPayActivityViewModel.Factory

    abstract fun getNetworkSnackBarViewModelFactory(): NetworkSnackBarViewModel.Factory

    /**
     * Exposes the same FeaturesGraph map that NavigationModule passes to BaseRouterImpl.
     */
    abstract fun navigation(): Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>

    abstract fun paymentComponentFactory(): PaymentComponent.Factory

    abstract fun loginOnBoardingComponentFactory(): LoginOnBoardingComponent.Factory

    abstract fun checkoutWebViewComponentFactory(): CheckoutWebViewComponent.Factory

    abstract fun oneButtonPaymentComponentFactory() : OneButtonPaymentComponent.Factory

    @Subcomponent.Factory
    interface Factory {
        /**
         * BindsInstance puts the given PaymentData into the graph, so each new activity component
         * carries its own payment data.
         */
        fun create(@BindsInstance paymentData: PaymentData): YPayActivityComponent
    }

}
