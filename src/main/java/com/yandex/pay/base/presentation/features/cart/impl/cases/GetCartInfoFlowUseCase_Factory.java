/*
 * Supplies GetCartInfoFlowUseCase objects through Dagger's Factory interface. Each one is built
 * from a CoroutineDispatchers and a CartInfoRepository taken from the stored providers.
 */
package com.yandex.pay.base.presentation.features.cart.impl.cases;

import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class GetCartInfoFlowUseCase_Factory implements Factory<GetCartInfoFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatcherProvider;

  private final Provider<CartInfoRepository> cartInfoRepositoryProvider;

  public GetCartInfoFlowUseCase_Factory(Provider<CoroutineDispatchers> dispatcherProvider,
      Provider<CartInfoRepository> cartInfoRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.cartInfoRepositoryProvider = cartInfoRepositoryProvider;
  }

  /**
   * Returns a new use case on every call. Both providers are queried again each time, so whether
   * the dispatchers or repository are shared depends on those providers' scoping.
   */
  @Override
  public GetCartInfoFlowUseCase get() {
    return newInstance(dispatcherProvider.get(), cartInfoRepositoryProvider.get());
  }

  public static GetCartInfoFlowUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatcherProvider,
      Provider<CartInfoRepository> cartInfoRepositoryProvider) {
    return new GetCartInfoFlowUseCase_Factory(dispatcherProvider, cartInfoRepositoryProvider);
  }

  /**
   * Passes both objects straight to the constructor, dispatchers first, for callers that already
   * hold them rather than providers.
   */
  public static GetCartInfoFlowUseCase newInstance(CoroutineDispatchers dispatchers,
      CartInfoRepository cartInfoRepository) {
    return new GetCartInfoFlowUseCase(dispatchers, cartInfoRepository);
  }
}
