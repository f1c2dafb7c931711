/*
 * Builds a OneButtonPaymentViewModel from twelve dependencies covering store configuration,
 * navigation, user and card lookups, payment details, metrics, payment results, metadata,
 * authentication, the finish handler and the payment interactor. Every dependency is held as a
 * Provider and resolved only when get() runs, so constructing this factory has no side effects.
 * The class exposes no Factory interface itself; OneButtonPaymentViewModel_Factory_Impl wraps it
 * so that create() on the view model's Factory calls get() here.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment;

import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;

public final class OneButtonPaymentViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  /**
   * Holds a Provider of IVariantScreensProvider; the field name omits the usual Provider suffix,
   * so get() on it returns the screens provider itself.
   */
  private final Provider<IVariantScreensProvider> variantScreensProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<IPaymentResultRepository> paymentResultRepositoryProvider;

  private final Provider<IMetadataRepository> metadataRepositoryProvider;

  private final Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider;

  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  /**
   * Only stores the providers; their order here must match the order in which get() passes the
   * resolved values to newInstance.
   */
  public OneButtonPaymentViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<IVariantScreensProvider> variantScreensProvider,
      Provider<Metrica> metricaProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<IMetadataRepository> metadataRepositoryProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<PaymentInteractor> paymentInteractorProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.variantScreensProvider = variantScreensProvider;
    this.metricaProvider = metricaProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.getDefaultCardUseCaseProvider = getDefaultCardUseCaseProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
  }

  /**
   * Each call resolves all twelve providers in constructor order and builds a new view model;
   * unscoped providers therefore give each view model its own dependency instances.
   */
  public OneButtonPaymentViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), getUserDetailsUseCaseProvider.get(), variantScreensProvider.get(), metricaProvider.get(), paymentResultRepositoryProvider.get(), metadataRepositoryProvider.get(), finishPaymentHandlerProvider.get(), authFacadeProvider.get(), getDefaultCardUseCaseProvider.get(), getPaymentDetailsUseCaseProvider.get(), paymentInteractorProvider.get());
  }

  /**
   * Static entry point used when wiring the graph; it is equivalent to calling the constructor.
   */
  public static OneButtonPaymentViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<IVariantScreensProvider> variantScreensProvider,
      Provider<Metrica> metricaProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<IMetadataRepository> metadataRepositoryProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<PaymentInteractor> paymentInteractorProvider) {
    return new OneButtonPaymentViewModel_Factory(storeConfigProvider, routerProvider, getUserDetailsUseCaseProvider, variantScreensProvider, metricaProvider, paymentResultRepositoryProvider, metadataRepositoryProvider, finishPaymentHandlerProvider, authFacadeProvider, getDefaultCardUseCaseProvider, getPaymentDetailsUseCaseProvider, paymentInteractorProvider);
  }

  /**
   * The twelve parameter types all differ, so passing arguments in the wrong order fails to
   * compile rather than silently swapping two dependencies.
   */
  public static OneButtonPaymentViewModel newInstance(StoreConfig storeConfig, Router router,
      GetUserDetailsUseCase getUserDetailsUseCase, IVariantScreensProvider variantScreensProvider,
      Metrica metrica, IPaymentResultRepository paymentResultRepository,
      IMetadataRepository metadataRepository, FinishPaymentHandler finishPaymentHandler,
      IAuthFacade authFacade, GetDefaultCardUseCase getDefaultCardUseCase,
      GetPaymentDetailsUseCase getPaymentDetailsUseCase, PaymentInteractor paymentInteractor) {
    // Argument order must match the OneButtonPaymentViewModel constructor exactly; adding a
    // dependency means updating the field list, constructor, get(), create() and this method
    // together.
    return new OneButtonPaymentViewModel(storeConfig, router, getUserDetailsUseCase, variantScreensProvider, metrica, paymentResultRepository, metadataRepository, finishPaymentHandler, authFacade, getDefaultCardUseCase, getPaymentDetailsUseCase, paymentInteractor);
  }
}
