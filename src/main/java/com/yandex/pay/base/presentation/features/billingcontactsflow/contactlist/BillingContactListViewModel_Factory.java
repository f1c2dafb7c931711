/*
 * Builds BillingContactListViewModel instances from a caller-supplied SavedStateHandle plus five
 * injected dependencies. These are the store config, the router, and three use cases that read the
 * billing contacts flow, check whether a contact is mutable and select a contact. The constructor
 * only stores the providers. get(savedStateHandle) resolves all five on each call and feeds them,
 * together with the handle, to newInstance, which invokes the view model constructor.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;

import javax.inject.Provider;

public final class BillingContactListViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

  private final Provider<IsBillingContactMutableUseCase> isBillingContactMutableUseCaseProvider;

  private final Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

  /**
   * Providers are kept unresolved, so a provider that fails only surfaces when get runs, not when
   * this factory is built.
   */
  public BillingContactListViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider,
      Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider,
      Provider<IsBillingContactMutableUseCase> isBillingContactMutableUseCaseProvider,
      Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getBillingContactsFlowUseCaseProvider = getBillingContactsFlowUseCaseProvider;
    this.isBillingContactMutableUseCaseProvider = isBillingContactMutableUseCaseProvider;
    this.selectBillingContactUseCaseProvider = selectBillingContactUseCaseProvider;
  }

  public static BillingContactListViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider,
      Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider,
      Provider<IsBillingContactMutableUseCase> isBillingContactMutableUseCaseProvider,
      Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider) {
    return new BillingContactListViewModel_Factory(storeConfigProvider, routerProvider, getBillingContactsFlowUseCaseProvider, isBillingContactMutableUseCaseProvider, selectBillingContactUseCaseProvider);
  }

  /**
   * The handle sits second, between storeConfig and router, unlike AuthViewModel_Factory where it
   * is first and EditContactViewModel_Factory where it is third. The order follows this view
   * model's constructor and must be kept in step with it.
   */
  public static BillingContactListViewModel newInstance(StoreConfig storeConfig,
      SavedStateHandle savedStateHandle, Router router,
      GetBillingContactsFlowUseCase getBillingContactsFlowUseCase,
      IsBillingContactMutableUseCase isBillingContactMutableUseCase,
      SelectBillingContactUseCase selectBillingContactUseCase) {
    return new BillingContactListViewModel(storeConfig, savedStateHandle, router, getBillingContactsFlowUseCase, isBillingContactMutableUseCase, selectBillingContactUseCase);
  }

  /**
   * Resolves the providers left to right in argument order, so storeConfigProvider.get() runs
   * before routerProvider.get() and the three use-case providers. The handle is inserted between
   * them untouched.
   */
  public BillingContactListViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(storeConfigProvider.get(), savedStateHandle, routerProvider.get(), getBillingContactsFlowUseCaseProvider.get(), isBillingContactMutableUseCaseProvider.get(), selectBillingContactUseCaseProvider.get());
  }
}
