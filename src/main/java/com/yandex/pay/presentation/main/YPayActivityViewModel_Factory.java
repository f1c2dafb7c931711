/*
 * Builds YPayActivityViewModel objects from eleven dependencies that come from providers held in
 * fields, plus a SavedStateHandle passed in on each call. create stores the providers.
 * get(savedStateHandle) pulls one value from each provider and passes them, together with the
 * handle, to newInstance, which calls the view model constructor. Because the handle is a call
 * argument rather than a provider, this class does not implement a no-argument Provider and is
 * wrapped by YPayActivityViewModel_Factory_Impl instead. Each get returns a new view model.
 */
package com.yandex.pay.presentation.main;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.contracts.IPerfomanceLogger;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.data.metrica.BoltTypeHolder;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;

public final class YPayActivityViewModel_Factory {
  /**
   * The provider fields are called only in get, in declaration order; none is read during
   * construction.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<PayFlow> payFlowProvider;

  private final Provider<BoltTypeHolder> boltTypeHolderProvider;

  private final Provider<FormIdHolder> formIdHolderProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<IPerfomanceLogger> perfomanceMetricsLoggerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

  private final Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

  /**
   * Keeps the eleven providers as given, with no null checks; a null provider fails with a
   * NullPointerException on the first get.
   */
  public YPayActivityViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<PayFlow> payFlowProvider, Provider<BoltTypeHolder> boltTypeHolderProvider,
      Provider<FormIdHolder> formIdHolderProvider, Provider<Metrica> metricaProvider,
      Provider<IPerfomanceLogger> perfomanceMetricsLoggerProvider, Provider<Router> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.payFlowProvider = payFlowProvider;
    this.boltTypeHolderProvider = boltTypeHolderProvider;
    this.formIdHolderProvider = formIdHolderProvider;
    this.metricaProvider = metricaProvider;
    this.perfomanceMetricsLoggerProvider = perfomanceMetricsLoggerProvider;
    this.routerProvider = routerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.updateCardsInitiatorProvider = updateCardsInitiatorProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order.
   */
  public static YPayActivityViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<PayFlow> payFlowProvider,
      Provider<BoltTypeHolder> boltTypeHolderProvider,
      Provider<FormIdHolder> formIdHolderProvider, Provider<Metrica> metricaProvider,
      Provider<IPerfomanceLogger> perfomanceMetricsLoggerProvider,
      Provider<Router> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider) {
    return new YPayActivityViewModel_Factory(storeConfigProvider, payFlowProvider, boltTypeHolderProvider, formIdHolderProvider, metricaProvider, perfomanceMetricsLoggerProvider, routerProvider, navigatorHolderProvider, authFacadeProvider, updateCardsInitiatorProvider, finishPaymentHandlerProvider);
  }

  /**
   * SavedStateHandle sits second here, between storeConfig and payFlow, matching the view model
   * constructor rather than the order of the provider fields. Since arguments are positional, any
   * reorder must change both this signature and the constructor call together.
   */
  public static YPayActivityViewModel newInstance(StoreConfig storeConfig,
      SavedStateHandle savedStateHandle, PayFlow payFlow, BoltTypeHolder boltTypeHolder,
      FormIdHolder formIdHolder, Metrica metrica,
      IPerfomanceLogger perfomanceMetricsLogger, Router router, NavigatorHolder navigatorHolder,
      IAuthFacade authFacade, UpdateCardsInitiator updateCardsInitiator,
      FinishPaymentHandler finishPaymentHandler) {
    return new YPayActivityViewModel(storeConfig, savedStateHandle, payFlow, boltTypeHolder, formIdHolder, metrica, perfomanceMetricsLogger, router, navigatorHolder, authFacade, updateCardsInitiator, finishPaymentHandler);
  }

  /**
   * The caller's SavedStateHandle is passed through unchanged, while the other eleven values are
   * fetched from the providers each time, so two calls with the same handle still yield two
   * separate view models.
   */
  public YPayActivityViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(storeConfigProvider.get(), savedStateHandle, payFlowProvider.get(), boltTypeHolderProvider.get(), formIdHolderProvider.get(), metricaProvider.get(), perfomanceMetricsLoggerProvider.get(), routerProvider.get(), navigatorHolderProvider.get(), authFacadeProvider.get(), updateCardsInitiatorProvider.get(), finishPaymentHandlerProvider.get());
  }
}
