/*
 * Wires navigation for the activity. The included feature modules become part of the graph, and
 * provideBaseRouterImpl builds a single BaseRouterImpl from the coroutine scopes and the map of
 * FeaturesGraph keyed by class. navigatorHolder and router hand out that same instance under two
 * interfaces. As a result, code that navigates through Router and code that attaches through
 * NavigatorHolder work on one router.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CardBindingContinuousNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule
import com.yandex.pay.base.presentation.navigation.di.ChangeAuthorizedUserNavigationModule
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule
import com.yandex.pay.base.presentation.navigation.di.NFCScannerNavigationModule
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.impl.BaseRouterImpl
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.presentation.navigation.di.AuthorizationNavigationModule
import com.yandex.pay.presentation.navigation.di.CheckOutWebViewNavigationModule
import com.yandex.pay.presentation.navigation.di.OneButtonPaymentNavigationModule
import com.yandex.pay.presentation.navigation.di.PaymentNavigationModule

import dagger.Module
import dagger.Provides

/**
 * Every component that installs NavigationModule also gets the bindings of these modules; removing
 * one drops its bindings from that graph.
 */
@Module(
    includes = [
        CashbackNavigationModule::class,
        PaymentNavigationModule::class,
        CartNavigationModule::class,
        CardListNavigationModule::class,
        AuthorizationNavigationModule::class,
        ChangeAuthorizedUserNavigationModule::class,
        AddCardNavigationModule::class,
        BillingContactsNavigationModule::class,
        ExternalLinkNavigationModule::class,
        CheckOutWebViewNavigationModule::class,
        OneButtonPaymentNavigationModule::class,
        CardBindingContinuousNavigationModule::class,
        CardBindingReturnNavigationModule::class,
        NFCScannerNavigationModule::class,
    ],
)
internal class NavigationModule {

    /**
     * ActivityScope keeps one router per activity component. Without it, each request would build
     * a separate BaseRouterImpl, and Router and NavigatorHolder could receive different objects.
     */
    @ActivityScope
    @Provides
    fun provideBaseRouterImpl(
        coroutineScopes: CoroutineScopes,
        destination: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
    ) = BaseRouterImpl(
        coroutineScopes = coroutineScopes,
        destination = destination,
    )

    /**
     * Returns the scoped BaseRouterImpl typed as NavigatorHolder rather than a new object.
     */
    @ActivityScope
    @Provides
    fun navigatorHolder(impl: BaseRouterImpl): NavigatorHolder = impl

    /**
     * The same instance as navigatorHolder, typed as Router.
     */
    @ActivityScope
    @Provides
    fun router(impl: BaseRouterImpl): Router = impl
}
