/*
 * Builds PaymentInteractorUrlFlow objects for Dagger from ten dependency providers. The
 * constructor and create() only store the providers, and none is resolved before get(). get()
 * reads each provider once and passes the values to newInstance(), which constructs the
 * interactor. Its argument order differs from the cart-flow factory's, since here the auth facade
 * comes before the payment result repository. Keep each list aligned with this file's own
 * constructor when editing.
 */
package com.yandex.pay.domain.usecases.transaction;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Being a Dagger Factory, this object serves as the Provider through which a component obtains
 * PaymentInteractorUrlFlow instances.
 */
public final class PaymentInteractorUrlFlow_Factory implements Factory<PaymentInteractorUrlFlow> {
  /**
   * Providers are held rather than values, so dependencies are fetched fresh at each get() instead
   * of being fixed when the factory is created.
   */
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<BaseConfig> configProvider;

  private final Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider;

  private final Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

  private final Provider<SessionBindingUseCase> sessionBindingUseCaseProvider;

  private final Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

  private final Provider<StartTrxUseCase> startTrxUseCaseProvider;

  private final Provider<CheckTrxUseCase> checkTrxUseCaseProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<IPaymentResultRepository> paymentResultRepositoryProvider;

  public PaymentInteractorUrlFlow_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<BaseConfig> configProvider,
      Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider,
      Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider,
      Provider<SessionBindingUseCase> sessionBindingUseCaseProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<StartTrxUseCase> startTrxUseCaseProvider,
      Provider<CheckTrxUseCase> checkTrxUseCaseProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider) {
    // Fields are final and assigned only here, so the factory's set of providers cannot change
    // after construction; nulls are not rejected and would fail only when get() dereferences them.
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.configProvider = configProvider;
    this.currentDefaultCardUseCaseProvider = currentDefaultCardUseCaseProvider;
    this.orderByUrlDetailsRepositoryProvider = orderByUrlDetailsRepositoryProvider;
    this.sessionBindingUseCaseProvider = sessionBindingUseCaseProvider;
    this.getCashbackUseCaseProvider = getCashbackUseCaseProvider;
    this.startTrxUseCaseProvider = startTrxUseCaseProvider;
    this.checkTrxUseCaseProvider = checkTrxUseCaseProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
  }

  @Override
  public PaymentInteractorUrlFlow get() {
    // Arguments are evaluated left to right, so providers are read in this order, each once per
    // call; an exception from any provider stops construction before the interactor exists.
    return newInstance(
        coroutineDispatchersProvider.get(),
        configProvider.get(),
        currentDefaultCardUseCaseProvider.get(),
        orderByUrlDetailsRepositoryProvider.get(),
        sessionBindingUseCaseProvider.get(),
        getCashbackUseCaseProvider.get(),
        startTrxUseCaseProvider.get(),
        checkTrxUseCaseProvider.get(),
        authFacadeProvider.get(),
        paymentResultRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, accepting the same ten providers in the same order and
   * resolving none of them.
   */
  public static PaymentInteractorUrlFlow_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<BaseConfig> configProvider,
      Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider,
      Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider,
      Provider<SessionBindingUseCase> sessionBindingUseCaseProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<StartTrxUseCase> startTrxUseCaseProvider,
      Provider<CheckTrxUseCase> checkTrxUseCaseProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider) {
    return new PaymentInteractorUrlFlow_Factory(
        coroutineDispatchersProvider,
        configProvider,
        currentDefaultCardUseCaseProvider,
        orderByUrlDetailsRepositoryProvider,
        sessionBindingUseCaseProvider,
        getCashbackUseCaseProvider,
        startTrxUseCaseProvider,
        checkTrxUseCaseProvider,
        authFacadeProvider,
        paymentResultRepositoryProvider);
  }

  /**
   * Accepts concrete dependencies and forwards them unchanged and in order to the
   * PaymentInteractorUrlFlow constructor, letting callers with ready objects bypass the providers.
   */
  public static PaymentInteractorUrlFlow newInstance(
      CoroutineDispatchers coroutineDispatchers,
      BaseConfig config,
      GetCurrentDefaultCardUseCase currentDefaultCardUseCase,
      IOrderByUrlDetailsRepository orderByUrlDetailsRepository,
      SessionBindingUseCase sessionBindingUseCase,
      GetCashbackUseCase getCashbackUseCase,
      StartTrxUseCase startTrxUseCase,
      CheckTrxUseCase checkTrxUseCase,
      IAuthFacade authFacade,
      IPaymentResultRepository paymentResultRepository) {
    // Always a new interactor per call; nothing is retained by the factory.
    return new PaymentInteractorUrlFlow(
        coroutineDispatchers,
        config,
        currentDefaultCardUseCase,
        orderByUrlDetailsRepository,
        sessionBindingUseCase,
        getCashbackUseCase,
        startTrxUseCase,
        checkTrxUseCase,
        authFacade,
        paymentResultRepository);
  }
}
