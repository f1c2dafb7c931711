/*
 * Builds CardListViewModel instances from a SavedStateHandle passed in per call and five
 * dependencies pulled from injected providers. The constructor and create only store the
 * providers, and nothing is resolved at that point. When get runs, it reads one value from each
 * provider and hands them, with the caller's handle, to newInstance. newInstance calls the view
 * model constructor in the order StoreConfig, handle, Router, then the three card use cases.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CardListViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  private final Provider<SelectCardUseCase> selectCardUseCaseProvider;

  private final Provider<GetCurrentCardsSizeUseCase> getCurrentCardsSizeUseCaseMyProvider;

  public CardListViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider, Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<SelectCardUseCase> selectCardUseCaseProvider,
      Provider<GetCurrentCardsSizeUseCase> getCurrentCardsSizeUseCaseMyProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.selectCardUseCaseProvider = selectCardUseCaseProvider;
    this.getCurrentCardsSizeUseCaseMyProvider = getCurrentCardsSizeUseCaseMyProvider;
  }

  /**
   * Returns a new factory holding the given providers. No provider is called here, so an unready
   * binding only surfaces later, when get runs.
   */
  public static CardListViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider, Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<SelectCardUseCase> selectCardUseCaseProvider,
      Provider<GetCurrentCardsSizeUseCase> getCurrentCardsSizeUseCaseMyProvider) {
    return new CardListViewModel_Factory(storeConfigProvider, routerProvider, getCardsUseCaseProvider, selectCardUseCaseProvider, getCurrentCardsSizeUseCaseMyProvider);
  }

  /**
   * Takes the dependencies directly, without providers, and passes them straight through. The
   * handle goes in second position, matching the CardListViewModel constructor.
   */
  public static CardListViewModel newInstance(StoreConfig storeConfig, SavedStateHandle stateHandle,
      Router router, GetCardsUseCase getCardsUseCase, SelectCardUseCase selectCardUseCase,
      GetCurrentCardsSizeUseCase getCurrentCardsSizeUseCase) {
    return new CardListViewModel(storeConfig, stateHandle, router, getCardsUseCase, selectCardUseCase, getCurrentCardsSizeUseCase);
  }

  /**
   * Each call queries every provider again. Whether two view models share a Router or use case
   * depends on how those providers scope their objects. Only the handle comes from the caller.
   */
  public CardListViewModel get(SavedStateHandle stateHandle) {
    return newInstance(storeConfigProvider.get(), stateHandle, routerProvider.get(), getCardsUseCaseProvider.get(), selectCardUseCaseProvider.get(), getCurrentCardsSizeUseCaseMyProvider.get());
  }
}
