/*
 * Dagger wiring for the session graph. It binds every network use-case contract to its backend
 * implementation, and binds the app flags repository and the session lifecycle observer. It also
 * collects four middlewares into a Set<Middleware> through IntoSet. MiddlewareBinder receives that
 * set and starts each element on its own scope, so a middleware bound here runs for the session
 * with no other registration. SessionNetworkModule is included so its bindings belong to this same
 * session graph. Callers in the core layer depend only on the contract types and never see the
 * backend classes.
 */
package com.yandex.pay.base.data.di

import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver
import com.yandex.pay.base.core.repositories.flags.IAppFlagsRepository
import com.yandex.pay.base.core.usecases.network.cards.RequestCardsUseCase
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.core.usecases.network.contacts.RequestContactsUseCase
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.base.data.middleware.authtoken.UserCardsMiddleware
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware
import com.yandex.pay.base.data.network.BackendGetMerchantIdByUrlUseCase
import com.yandex.pay.base.data.network.BackendGetUserSettingsUseCase
import com.yandex.pay.base.data.network.BackendRequestContactsUseCase
import com.yandex.pay.base.data.network.BackendRequestUserDetailsUseCase
import com.yandex.pay.base.data.repositories.flags.AppFlagsRepositoryImpl
import com.yandex.pay.base.network.usecases.cards.BackendRequestCardsUseCase
import com.yandex.pay.base.network.usecases.cashback.BackendRequestBoltCashbackUseCase
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase
import com.yandex.pay.core.network.di.SessionNetworkModule
import com.yandex.pay.domain.usecases.session.SessionLifecycleObserverImpl
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Session data: the backend and its use cases, the middlewares that follow the signed-in user,
 * the app flags and the session's lifecycle.
 */
@Module(includes = [SessionNetworkModule::class])
internal interface BaseSessionDataModule {

    /**
     * The implementation sits in the domain package, while the core layer sees only
     * ISessionLifecycleObserver.
     */
    @Binds
    fun bindSessionLifecycleObserver(impl: SessionLifecycleObserverImpl): ISessionLifecycleObserver

    /**
     * Backs the flag lookups, such as ShowLegalUseCase's SHOW_LEGAL check, for the whole session.
     */
    @Binds
    fun bindAppFlagsRepository(impl: AppFlagsRepositoryImpl): IAppFlagsRepository

    /**
     * Each IntoSet binding adds one element to the Set<Middleware> that MiddlewareBinder starts.
     * Removing one of these four lines stops that middleware from running at all, and nothing else
     * then loads the data it follows.
     */
    @Binds
    @IntoSet
    fun bindUserContactsMiddleware(impl: UserContactsMiddleware): Middleware

    @Binds
    @IntoSet
    fun bindUserDetailsMiddleware(impl: UserDetailsMiddleware): Middleware

    @Binds
    @IntoSet
    fun bindUserSettingsMiddleware(impl: UserSettingsMiddleware): Middleware

    /**
     * UserCardsMiddleware calls RequestCardsUseCase, bound below, to load cards on sign-in and on
     * each update trigger.
     */
    @Binds
    @IntoSet
    fun bindUserCardsMiddleware(impl: UserCardsMiddleware): Middleware

    /**
     * The four user-data contracts from here on are implemented in the data package. The order,
     * render, cashback, cards, session-binding and transaction contracts are implemented in the
     * network package.
     */
    @Binds
    fun bindRequestUserDetailsUseCase(impl: BackendRequestUserDetailsUseCase): RequestUserDetailsUseCase

    @Binds
    fun bindGetUserSettingsUseCase(impl: BackendGetUserSettingsUseCase): GetUserSettingsUseCase

    @Binds
    fun bindRequestContactsUseCase(impl: BackendRequestContactsUseCase): RequestContactsUseCase

    /**
     * The bound implementation sends only the payment URL from its params.
     */
    @Binds
    fun bindGetMerchantIdByUrlUseCase(impl: BackendGetMerchantIdByUrlUseCase): GetMerchantIdByUrlUseCase

    @Binds
    fun bindRequestCardsUseCase(impl: BackendRequestCardsUseCase): RequestCardsUseCase

    /**
     * Used by the cart-flow payment-details use case, where a failure only drops the cashback and
     * does not fail the details.
     */
    @Binds
    fun bindRequestBoltCashbackUseCase(impl: BackendRequestBoltCashbackUseCase): RequestBoltCashbackUseCase

    @Binds
    fun bindCreateOrderUseCase(impl: BackendCreateOrderUseCase): CreateOrderUseCase

    @Binds
    fun bindGetOrderByUrlUseCase(impl: BackendGetOrderByUrlUseCase): GetOrderByUrlUseCase

    /**
     * Its result supplies the cart and the required fields of the cart-flow payment details.
     */
    @Binds
    fun bindGetRenderDetailsUseCase(impl: BackendGetRenderDetailsUseCase): GetRenderDetailsUseCase

    @Binds
    fun bindSessionBindingUseCase(impl: BackendSessionBindingUseCase): SessionBindingUseCase

    /**
     * Start and check are bound separately: the first returns one Result, the second a Flow of
     * states for the started transaction's id.
     */
    @Binds
    fun bindStartTrxUseCase(impl: BackendStartTrxUseCase): StartTrxUseCase

    @Binds
    fun bindCheckTrxUseCase(impl: BackendCheckTrxUseCase): CheckTrxUseCase
}
