/*
 * Builds PaymentViewModel instances from seventeen dependencies, each held as a Provider. The
 * constructor and create only store the providers. get() resolves all seventeen and passes them to
 * newInstance, which calls the PaymentViewModel constructor. The class does not implement Factory
 * itself; PaymentViewModel_Factory_Impl calls get() from its create(). A new view model, together
 * with whatever the providers return at that moment, is produced on each call.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import com.yandex.pay.base.core.contracts.IPerfomanceLogger;
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase;
import com.yandex.pay.base.core.usecases.experiments.GetPaymentScreenExperimentUseCase;
import com.yandex.pay.base.core.usecases.flags.ShowLegalUseCase;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;

import javax.inject.Provider;

public final class PaymentViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<IPerfomanceLogger> perfomanceMetricsLoggerProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  private final Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

  private final Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider;

  /**
   * Its value goes to newInstance's twelfth parameter, metadata. The next field feeds the
   * thirteenth, resultRepository. Match fields to parameters by position when editing, not by
   * name.
   */
  private final Provider<IMetadataRepository> metadataProvider;

  private final Provider<IPaymentResultRepository> paymentResultRepositoryProvider;

  private final Provider<ShowLegalUseCase> showLegalUseCaseProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

  private final Provider<GetPaymentScreenExperimentUseCase> getPaymentScreenExperimentUseCaseProvider;

  /**
   * Only stores the seventeen providers. None is asked for a value here, so creating the
   * dependencies is deferred to get().
   */
  public PaymentViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider, Provider<Metrica> metricaProvider,
      Provider<IPerfomanceLogger> perfomanceMetricsLoggerProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider,
      Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider,
      Provider<IMetadataRepository> metadataProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<ShowLegalUseCase> showLegalUseCaseProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<GetPaymentScreenExperimentUseCase> getPaymentScreenExperimentUseCaseProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.perfomanceMetricsLoggerProvider = perfomanceMetricsLoggerProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.getDefaultCardUseCaseProvider = getDefaultCardUseCaseProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.getSelectedBillingContactFlowUseCaseProvider = getSelectedBillingContactFlowUseCaseProvider;
    this.isBillingContactRequiredUseCaseProvider = isBillingContactRequiredUseCaseProvider;
    this.metadataProvider = metadataProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
    this.showLegalUseCaseProvider = showLegalUseCaseProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
    this.getPaymentScreenExperimentUseCaseProvider = getPaymentScreenExperimentUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It adds no checks and
   * allocates a new factory on every call.
   */
  public static PaymentViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider, Provider<Metrica> metricaProvider,
      Provider<IPerfomanceLogger> perfomanceMetricsLoggerProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider,
      Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider,
      Provider<IMetadataRepository> metadataProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<ShowLegalUseCase> showLegalUseCaseProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<GetPaymentScreenExperimentUseCase> getPaymentScreenExperimentUseCaseProvider) {
    return new PaymentViewModel_Factory(storeConfigProvider, routerProvider, metricaProvider, perfomanceMetricsLoggerProvider, authFacadeProvider, networkConnectionProvider, getDefaultCardUseCaseProvider, getUserDetailsUseCaseProvider, getPaymentDetailsUseCaseProvider, getSelectedBillingContactFlowUseCaseProvider, isBillingContactRequiredUseCaseProvider, metadataProvider, paymentResultRepositoryProvider, showLegalUseCaseProvider, paymentInteractorProvider, finishPaymentHandlerProvider, getPaymentScreenExperimentUseCaseProvider);
  }

  /**
   * Values must arrive in constructor order, from storeConfig first to
   * getPaymentScreenExperimentUseCase last. The constructor is called directly with no null check,
   * so a caller that bypasses the providers is responsible for every argument.
   */
  public static PaymentViewModel newInstance(StoreConfig storeConfig, Router router,
      Metrica metrica, IPerfomanceLogger perfomanceMetricsLogger, IAuthFacade authFacade,
      NetworkConnection networkConnection, GetDefaultCardUseCase getDefaultCardUseCase,
      GetUserDetailsUseCase getUserDetailsUseCase,
      GetPaymentDetailsUseCase getPaymentDetailsUseCase,
      GetSelectedBillingContactFlowUseCase getSelectedBillingContactFlowUseCase,
      IsBillingContactRequiredUseCase isBillingContactRequiredUseCase,
      IMetadataRepository metadata, IPaymentResultRepository resultRepository,
      ShowLegalUseCase showLegalUseCase, PaymentInteractor paymentInteractor,
      FinishPaymentHandler finishPaymentHandler,
      GetPaymentScreenExperimentUseCase getPaymentScreenExperimentUseCase) {
    return new PaymentViewModel(storeConfig, router, metrica, perfomanceMetricsLogger, authFacade, networkConnection, getDefaultCardUseCase, getUserDetailsUseCase, getPaymentDetailsUseCase, getSelectedBillingContactFlowUseCase, isBillingContactRequiredUseCase, metadata, resultRepository, showLegalUseCase, paymentInteractor, finishPaymentHandler, getPaymentScreenExperimentUseCase);
  }

  public PaymentViewModel get() {
    // Arguments are evaluated left to right, so providers are resolved in field order, starting
    // with the store config. If one throws, the later providers are not asked and no view model is
    // built. All seventeen parameter types differ, so a misordered argument fails to compile
    // rather than wiring the wrong object.
    return newInstance(storeConfigProvider.get(), routerProvider.get(), metricaProvider.get(), perfomanceMetricsLoggerProvider.get(), authFacadeProvider.get(), networkConnectionProvider.get(), getDefaultCardUseCaseProvider.get(), getUserDetailsUseCaseProvider.get(), getPaymentDetailsUseCaseProvider.get(), getSelectedBillingContactFlowUseCaseProvider.get(), isBillingContactRequiredUseCaseProvider.get(), metadataProvider.get(), paymentResultRepositoryProvider.get(), showLegalUseCaseProvider.get(), paymentInteractorProvider.get(), finishPaymentHandlerProvider.get(), getPaymentScreenExperimentUseCaseProvider.get());
  }
}
