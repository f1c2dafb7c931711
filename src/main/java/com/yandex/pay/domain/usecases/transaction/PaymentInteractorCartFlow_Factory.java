/*
 * Builds PaymentInteractorCartFlow objects for Dagger from eleven dependency providers. The
 * constructor and create() only store the providers, and nothing is resolved until get(). get()
 * asks every provider for a value and passes the results to newInstance(), which calls the
 * interactor's constructor. Each get() therefore yields a new interactor, while whether its
 * dependencies are shared between interactors depends on how each provider is bound. newInstance()
 * can also be called directly with objects already in hand, skipping the providers.
 */
package com.yandex.pay.domain.usecases.transaction;

import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase;
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory this is also a Provider of the interactor, so a component can hand it to
 * whatever needs a PaymentInteractorCartFlow.
 */
public final class PaymentInteractorCartFlow_Factory implements Factory<PaymentInteractorCartFlow> {
  /**
   * Each provider is kept unresolved for the factory's lifetime and is read only inside get().
   */
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider;

  private final Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider;

  private final Provider<GetRenderDetailsUseCase> getRenderDetailsUseCaseProvider;

  private final Provider<CreateOrderUseCase> createOrderUseCaseProvider;

  private final Provider<StartTrxUseCase> startTrxUseCaseProvider;

  private final Provider<CheckTrxUseCase> checkTrxUseCaseProvider;

  private final Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

  private final Provider<GetCurrentSelectedBillingContactUseCase>
      getCurrentSelectedBillingContactUseCaseProvider;

  private final Provider<IPaymentResultRepository> paymentResultRepositoryProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  public PaymentInteractorCartFlow_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider,
      Provider<GetRenderDetailsUseCase> getRenderDetailsUseCaseProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<StartTrxUseCase> startTrxUseCaseProvider,
      Provider<CheckTrxUseCase> checkTrxUseCaseProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<GetCurrentSelectedBillingContactUseCase>
          getCurrentSelectedBillingContactUseCaseProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<IAuthFacade> authFacadeProvider) {
    // Providers are stored as passed, with no null check, so a null one surfaces only later, as a
    // NullPointerException when get() calls it.
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.paymentSheetRepositoryProvider = paymentSheetRepositoryProvider;
    this.currentDefaultCardUseCaseProvider = currentDefaultCardUseCaseProvider;
    this.getRenderDetailsUseCaseProvider = getRenderDetailsUseCaseProvider;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.startTrxUseCaseProvider = startTrxUseCaseProvider;
    this.checkTrxUseCaseProvider = checkTrxUseCaseProvider;
    this.getCashbackUseCaseProvider = getCashbackUseCaseProvider;
    this.getCurrentSelectedBillingContactUseCaseProvider =
        getCurrentSelectedBillingContactUseCaseProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
    this.authFacadeProvider = authFacadeProvider;
  }

  @Override
  public PaymentInteractorCartFlow get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order,
    // once each per call; if any of them throws, the rest are not queried and no interactor is
    // built.
    return newInstance(
        coroutineDispatchersProvider.get(),
        paymentSheetRepositoryProvider.get(),
        currentDefaultCardUseCaseProvider.get(),
        getRenderDetailsUseCaseProvider.get(),
        createOrderUseCaseProvider.get(),
        startTrxUseCaseProvider.get(),
        checkTrxUseCaseProvider.get(),
        getCashbackUseCaseProvider.get(),
        getCurrentSelectedBillingContactUseCaseProvider.get(),
        paymentResultRepositoryProvider.get(),
        authFacadeProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eleven providers in the same order and
   * storing them without resolving any.
   */
  public static PaymentInteractorCartFlow_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider,
      Provider<GetRenderDetailsUseCase> getRenderDetailsUseCaseProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<StartTrxUseCase> startTrxUseCaseProvider,
      Provider<CheckTrxUseCase> checkTrxUseCaseProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<GetCurrentSelectedBillingContactUseCase>
          getCurrentSelectedBillingContactUseCaseProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<IAuthFacade> authFacadeProvider) {
    return new PaymentInteractorCartFlow_Factory(
        coroutineDispatchersProvider,
        paymentSheetRepositoryProvider,
        currentDefaultCardUseCaseProvider,
        getRenderDetailsUseCaseProvider,
        createOrderUseCaseProvider,
        startTrxUseCaseProvider,
        checkTrxUseCaseProvider,
        getCashbackUseCaseProvider,
        getCurrentSelectedBillingContactUseCaseProvider,
        paymentResultRepositoryProvider,
        authFacadeProvider);
  }

  /**
   * Takes already-resolved dependencies and passes them unchanged, in this same order, to the
   * interactor's constructor; get() builds its instances only through here.
   */
  public static PaymentInteractorCartFlow newInstance(
      CoroutineDispatchers coroutineDispatchers,
      IPaymentSheetRepository paymentSheetRepository,
      GetCurrentDefaultCardUseCase currentDefaultCardUseCase,
      GetRenderDetailsUseCase getRenderDetailsUseCase,
      CreateOrderUseCase createOrderUseCase,
      StartTrxUseCase startTrxUseCase,
      CheckTrxUseCase checkTrxUseCase,
      GetCashbackUseCase getCashbackUseCase,
      GetCurrentSelectedBillingContactUseCase getCurrentSelectedBillingContactUseCase,
      IPaymentResultRepository paymentResultRepository,
      IAuthFacade authFacade) {
    // No caching: every call constructs a separate interactor.
    return new PaymentInteractorCartFlow(
        coroutineDispatchers,
        paymentSheetRepository,
        currentDefaultCardUseCase,
        getRenderDetailsUseCase,
        createOrderUseCase,
        startTrxUseCase,
        checkTrxUseCase,
        getCashbackUseCase,
        getCurrentSelectedBillingContactUseCase,
        paymentResultRepository,
        authFacade);
  }
}
