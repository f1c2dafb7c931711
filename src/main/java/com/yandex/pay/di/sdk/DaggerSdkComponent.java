/*
 * Builds the SDK's object graph in levels: one SDK graph over BaseDeps, a session graph per
 * session key and config, and under each session pay-button graphs and activity graphs, with each
 * activity graph opening feature graphs for its screens. Each level holds the levels above and
 * reads their providers directly, so a binding scoped at one level is a single instance for every
 * graph below it. Bindings wrapped in scoped or DoubleCheck live as long as their graph object;
 * other bindings and the private helper methods build a new object on every call. An activity's
 * payment data decides between cart-flow and URL-flow bindings.
 */
package com.yandex.pay.di.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import com.yandex.authsdk.YandexAuthSdk;
import com.yandex.metrica.IReporter;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.button.PayButtonStoreHost;
import com.yandex.pay.base.core.contracts.IPerfomanceLogger;
import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.repositories.cards.CardsRepository;
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository;
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.base.core.repositories.experiments.IExperimentsRepository;
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository;
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository;
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository;
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository;
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository;
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository;
import com.yandex.pay.base.core.usecases.auth.AuthResultContract;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.experiments.GetPaymentScreenExperimentUseCase;
import com.yandex.pay.base.core.usecases.flags.SetLegalFlagUseCase;
import com.yandex.pay.base.core.usecases.flags.ShowLegalUseCase;
import com.yandex.pay.base.core.usecases.network.cards.RequestCardsUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase;
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase;
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase;
import com.yandex.pay.base.core.usecases.onboarding.GetOnBoardingDetailsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.data.middleware.Middleware;
import com.yandex.pay.base.data.middleware.MiddlewareBinder;
import com.yandex.pay.base.data.middleware.authtoken.UserCardsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware;
import com.yandex.pay.base.data.network.BackendGetMerchantIdByUrlUseCase;
import com.yandex.pay.base.data.network.BackendGetUserSettingsUseCase;
import com.yandex.pay.base.data.network.BackendRequestContactsUseCase;
import com.yandex.pay.base.data.network.BackendRequestUserDetailsUseCase;
import com.yandex.pay.base.data.perfomance.PerfomanceLoggerImpl;
import com.yandex.pay.base.data.repositories.flags.AppFlagsFileCache;
import com.yandex.pay.base.data.repositories.flags.AppFlagsRepositoryImpl;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl;
import com.yandex.pay.base.di.BaseDeps;
import com.yandex.pay.base.network.converters.AgentConverter;
import com.yandex.pay.base.network.converters.BankLogosConverter;
import com.yandex.pay.base.network.converters.BrowserDataConverter;
import com.yandex.pay.base.network.converters.CardNetworkConverter;
import com.yandex.pay.base.network.converters.CartConverter;
import com.yandex.pay.base.network.converters.CartItemQuantityConverter;
import com.yandex.pay.base.network.converters.CartItemsConverter;
import com.yandex.pay.base.network.converters.CartTotalConverter;
import com.yandex.pay.base.network.converters.CashbackRequestConverter;
import com.yandex.pay.base.network.converters.CashbackResponseConverter;
import com.yandex.pay.base.network.converters.CouponsConverter;
import com.yandex.pay.base.network.converters.CurrencyCodeConverter;
import com.yandex.pay.base.network.converters.DiscountsConverter;
import com.yandex.pay.base.network.converters.MarkQuantityConverter;
import com.yandex.pay.base.network.converters.MeasurementsConverter;
import com.yandex.pay.base.network.converters.MetadataConverter;
import com.yandex.pay.base.network.converters.OrderDetailsConverter;
import com.yandex.pay.base.network.converters.PaymentCartConverter;
import com.yandex.pay.base.network.converters.PaymentsOperatorConverter;
import com.yandex.pay.base.network.converters.ReceiptConverter;
import com.yandex.pay.base.network.converters.TransferOperatorConverter;
import com.yandex.pay.base.network.usecases.cards.BackendRequestCardsUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendRequestBoltCashbackUseCase;
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase;
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase;
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase;
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.confirm3ds.WebViewFacadeProvider;
import com.yandex.pay.base.presentation.features.auth.AuthViewModel;
import com.yandex.pay.base.presentation.features.auth.AuthViewModel_Factory;
import com.yandex.pay.base.presentation.features.auth.AuthViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.auth.IAuthScreenSetup;
import com.yandex.pay.base.presentation.features.auth.di.AuthComponent;
import com.yandex.pay.base.presentation.features.auth.di.AuthModule_ProvideAuthSdkFactory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactsComponent;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.EditContactViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.EditContactViewModel_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.EditContactViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateNonEmptyValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback.BackedFeedBackViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback.BackedFeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback.BackedFeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent;
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository;
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl_Factory;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackInfoViewModel;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackInfoViewModel_Factory;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackInfoViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackInfoComponent;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent;
import com.yandex.pay.base.presentation.features.nfc.NfcScannerViewModel;
import com.yandex.pay.base.presentation.features.nfc.NfcScannerViewModel_Factory;
import com.yandex.pay.base.presentation.features.nfc.NfcScannerViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.nfc.di.NfcScannerComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinuousVariantComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent;
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider;
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature;
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature;
import com.yandex.pay.base.presentation.navigation.api.CardBindingContinuousFeature;
import com.yandex.pay.base.presentation.navigation.api.CardBindingReturnFeature;
import com.yandex.pay.base.presentation.navigation.api.CardListFeature;
import com.yandex.pay.base.presentation.navigation.api.CartFeature;
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature;
import com.yandex.pay.base.presentation.navigation.api.ChangeAuthorizedUserFeature;
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature;
import com.yandex.pay.base.presentation.navigation.api.NFCScannerFeature;
import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardBindingContinuousNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ChangeAuthorizedUserNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.NFCScannerNavigationModule;
import com.yandex.pay.checkout.converters.WebPaymentSheetConverter;
import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase;
import com.yandex.pay.checkout.domain.WebMessageHandler;
import com.yandex.pay.checkout.models.Authority;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.navigation.impl.BaseRouterImpl;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.api.pay.YPayNetwork;
import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;
import com.yandex.pay.core.network.api.trust.TrustNetwork;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver;
import com.yandex.pay.core.network.di.AppNetworkModule;
import com.yandex.pay.core.network.di.SessionNetworkModule;
import com.yandex.pay.core.network.interceptor.AuthInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer;
import com.yandex.pay.core.network.session.FormIdGenerator;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.core.network.ssl.SSLContextCreator;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.data.config.ConfigConverter;
import com.yandex.pay.data.metrica.BoltTypeHolder;
import com.yandex.pay.data.metrica.MetricaImpl;
import com.yandex.pay.data.repositories.experiments.ExperimentsRepositoryImpl;
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl;
import com.yandex.pay.data.session.PaymentSessionFacade;
import com.yandex.pay.di.activity.ActivityScopeModule_Companion_ProvidesPayFlowFactory;
import com.yandex.pay.di.activity.NavigationModule;
import com.yandex.pay.di.activity.NavigationModule_NavigatorHolderFactory;
import com.yandex.pay.di.activity.NavigationModule_ProvideBaseRouterImplFactory;
import com.yandex.pay.di.activity.NavigationModule_RouterFactory;
import com.yandex.pay.di.activity.PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory;
import com.yandex.pay.di.activity.PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory;
import com.yandex.pay.di.activity.PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory;
import com.yandex.pay.di.activity.UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory;
import com.yandex.pay.di.activity.VariantPropertiesModule;
import com.yandex.pay.di.activity.YPayActivityComponent;
import com.yandex.pay.di.session.SessionComponent;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideFormIdHolderFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideMerchantDataFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideSessionIdFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideSharedPreferencesFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideYPayApiEnvironmentFactory;
import com.yandex.pay.di.ypaybutton.YPayButtonComponent;
import com.yandex.pay.domain.repositories.metadata.MetadataCartFlowRepository_Factory;
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository_Factory;
import com.yandex.pay.domain.repositories.order.OrderByUrlDetailsCache_Factory;
import com.yandex.pay.domain.repositories.order.OrderByUrlDetailsRepository_Factory;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.domain.usecases.PaymentDataValidator;
import com.yandex.pay.domain.usecases.PaymentDataValidatorImpl_Factory;
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl;
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl_Factory;
import com.yandex.pay.domain.usecases.session.SessionLifecycleObserverImpl;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow_Factory;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow_Factory;
import com.yandex.pay.presentation.features.auth.AuthScreenSetupImpl_Factory;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel_Factory;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewComponent;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel_Factory;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.onboarding.di.LoginOnBoardingComponent;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentModule_Companion_ProvidePaymentInteractorFactory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.PaymentResultViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.PaymentResultViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.PaymentResultViewModel_Factory_Impl;
import com.yandex.pay.presentation.main.PayFlow;
import com.yandex.pay.presentation.main.YPayActivityViewModel;
import com.yandex.pay.presentation.main.YPayActivityViewModel_Factory;
import com.yandex.pay.presentation.main.YPayActivityViewModel_Factory_Impl;
import com.yandex.pay.presentation.navigation.IntentFactory;
import com.yandex.pay.presentation.navigation.IntentFactory_Factory;
import com.yandex.pay.presentation.navigation.api.AuthorizationFeature;
import com.yandex.pay.presentation.navigation.api.CheckOutWebViewFeature;
import com.yandex.pay.presentation.navigation.api.OneButtonPaymentFeature;
import com.yandex.pay.presentation.navigation.api.PaymentFeature;
import com.yandex.pay.presentation.navigation.di.AuthorizationNavigationModule;
import com.yandex.pay.presentation.navigation.di.AuthorizationNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.presentation.navigation.di.CheckOutWebViewNavigationModule;
import com.yandex.pay.presentation.navigation.di.CheckOutWebViewNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.presentation.navigation.di.OneButtonPaymentNavigationModule;
import com.yandex.pay.presentation.navigation.di.OneButtonPaymentNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.presentation.navigation.di.PaymentNavigationModule;
import com.yandex.pay.presentation.navigation.di.PaymentNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.presentation.properties.VariantScreensProviderImpl;
import com.yandex.pay.session.SessionIdGenerator;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;

/**
 * Holds only the nested graph classes and the scoped helper; the private constructor keeps it from
 * being instantiated, so factory() is the only way in.
 */
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {
  }

  /**
   * Each call returns a new, stateless Factory; no graph state exists until create is called on
   * it.
   */
  public static SdkComponent.Factory factory() {
    return new Factory();
  }

  /**
   * A binding scoped to the component that holds it: built on the first get(), the same instance after.
   */
  private static <T> Provider<T> scoped(dagger.internal.Provider<T> provider) {
    // DoubleCheck also synchronizes the first get(), so two threads asking for a fresh binding at
    // once still share one instance. Scope follows the holder: a binding wrapped here inside a
    // session graph is one object per session, not one per process.
    return DoubleCheck.provider(provider);
  }

  /**
   * Entry point of the whole graph; nothing else in this class makes a SdkComponentImpl.
   */
  private static final class Factory implements SdkComponent.Factory {
    @Override
    public SdkComponent create(BaseDeps baseDeps, WebViewFacadeProvider webViewFacadeProvider) {
      // Both arguments are rejected here when null, so the SDK graph never holds a null BaseDeps
      // or web view facade provider.
      Preconditions.checkNotNull(baseDeps);
      Preconditions.checkNotNull(webViewFacadeProvider);
      return new SdkComponentImpl(baseDeps, webViewFacadeProvider);
    }
  }

  /**
   * Opens session graphs under one SDK graph. It is only made inside the payment session facade's
   * lambda, so every session is opened through that facade.
   */
  private static final class SessionComponentFactory implements SessionComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private SessionComponentFactory(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public SessionComponent create(PaymentSessionKey sessionKey, BaseConfig config) {
      Preconditions.checkNotNull(sessionKey);
      Preconditions.checkNotNull(config);
      // Every create makes a separate session graph. Two calls, even with equal key and config,
      // get two OkHttpClients, two sets of repositories and two auth contracts.
      return new SessionComponentImpl(sdkComponentImpl, sessionKey, config);
    }
  }

  /**
   * Made on each call of buttonComponentFactory and tied to the session it came from, so a button
   * graph reads that session's repositories, not another session's.
   */
  private static final class YPayButtonComponentFactory implements YPayButtonComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private YPayButtonComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
    }

    @Override
    public YPayButtonComponent create(CoroutineScope buttonCoroutineScope) {
      Preconditions.checkNotNull(buttonCoroutineScope);
      // The scope is handed only to the button graph's single PayButtonStoreHost, which captures
      // it when first built.
      return new YPayButtonComponentImpl(sdkComponentImpl, sessionComponentImpl, buttonCoroutineScope);
    }
  }

  /**
   * Made on each call of activityComponentFactory. Each activity graph it creates shares the
   * session's scoped objects but gets its own router, result repository, payment-sheet cache and
   * order repositories.
   */
  private static final class YPayActivityComponentFactory implements YPayActivityComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private YPayActivityComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
    }

    @Override
    public YPayActivityComponent create(PaymentData paymentData) {
      Preconditions.checkNotNull(paymentData);
      // The payment data is fixed for the life of the activity graph; every cart-or-URL choice in
      // that graph reads this one value.
      return new YPayActivityComponentImpl(sdkComponentImpl, sessionComponentImpl, paymentData);
    }
  }

  /**
   * Graph for the whole SDK: it wraps the BaseDeps values and owns the connectivity, serializer
   * and polling bindings that every session reuses. Session, button and activity graphs read its
   * provider fields directly.
   */
  private static final class SdkComponentImpl implements SdkComponent {
    /**
     * Unscoped: each get() asks BaseDeps again, and the session's dispatchers() helper goes
     * through it for every use case it builds, so a use case gets whatever BaseDeps returns at its
     * creation.
     */
    private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    private Provider<CoroutineScopes> coroutineScopesProvider;

    private Provider<StoreConfig> storeConfigProvider;

    private Provider<Context> contextProvider;

    private Provider<IReporter> reporterProvider;

    /**
     * Always hands back the instance given to create, so every 3DS view model of every session
     * receives the same WebViewFacadeProvider.
     */
    private Provider<WebViewFacadeProvider> webViewFacadeProvider;

    /**
     * Scoped per SDK graph and built from the context on first use, so connectivity is set up once
     * however many sessions are opened.
     */
    private Provider<ConnectionProviderImpl> connectionProviderImplProvider;

    private Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

    private Provider<NetworkConnection> networkConnectionProvider;

    private Provider<Serializer> serializerProvider;

    private Provider<PollingOptions> pollingOptionsProvider;

    /**
     * Scoped, so getPaymentSessionFacade returns the same facade every time, and all sessions come
     * from its one SessionComponentFactory.
     */
    private Provider<PaymentSessionFacade> paymentSessionFacadeProvider;

    private SdkComponentImpl(BaseDeps baseDepsParam, WebViewFacadeProvider webViewFacadeProviderParam) {
      initialize(baseDepsParam, webViewFacadeProviderParam);
    }

    private void initialize(final BaseDeps baseDepsParam,
        final WebViewFacadeProvider webViewFacadeProviderParam) {
      // The base component's bindings are read from it on each get(), as a component dependency.
      this.coroutineDispatchersProvider = () -> Preconditions.checkNotNullFromComponent(baseDepsParam.getCoroutineDispatchers());
      this.coroutineScopesProvider = () -> Preconditions.checkNotNullFromComponent(baseDepsParam.getCoroutineScopes());
      this.storeConfigProvider = () -> Preconditions.checkNotNullFromComponent(baseDepsParam.getStoreConfig());
      this.contextProvider = () -> Preconditions.checkNotNullFromComponent(baseDepsParam.getContext());
      // The reporter is read from BaseDeps on each get(); each session's MetricaImpl keeps the one
      // it got when first built.
      this.reporterProvider = () -> Preconditions.checkNotNullFromComponent(baseDepsParam.getMetricaReporter());
      // InstanceFactory wraps an existing object, so get() constructs nothing.
      this.webViewFacadeProvider = InstanceFactory.create(webViewFacadeProviderParam);
      // One module object is captured by all lambdas below, so all its provide methods run on the
      // same instance.
      AppNetworkModule appNetworkModule = new AppNetworkModule();
      this.connectionProviderImplProvider = scoped(() -> appNetworkModule.provideConnectionProviderImpl$bolt_prodRelease(contextProvider.get()));
      // Both connection bindings are the one ConnectionProviderImpl.
      this.networkConnectionObserverProvider = scoped(() -> appNetworkModule.connectivityManagerHolder$bolt_prodRelease(connectionProviderImplProvider.get()));
      this.networkConnectionProvider = scoped(() -> appNetworkModule.networkConnection$bolt_prodRelease(connectionProviderImplProvider.get()));
      // One KotlinSerializer per SDK graph, made inside the scoped lambda; both network layers,
      // both API implementations, the checkout URL generator and the checkout view model of every
      // session use it.
      this.serializerProvider = scoped(() -> appNetworkModule.providesKotlinSerializer$bolt_prodRelease(new KotlinSerializer()));
      // Polling options come from the module's companion rather than the instance and are shared
      // by both APIs of every session.
      this.pollingOptionsProvider = scoped(() -> AppNetworkModule.Companion.providePollingOptions$bolt_prodRelease());
      // Inside this lambda this is the SDK graph, so every session the facade opens gets it as
      // parent. The facade and its ConfigConverter are built only on the first
      // getPaymentSessionFacade call.
      this.paymentSessionFacadeProvider = scoped(() -> new PaymentSessionFacade(new SessionComponentFactory(this), new ConfigConverter()));
    }

    @Override
    public PaymentSessionFacade getPaymentSessionFacade() {
      // The first call builds the facade; BaseDeps is not read until some binding that needs it is
      // asked for.
      return paymentSessionFacadeProvider.get();
    }
  }

  /**
   * Graph for one payment session: merchant data, environment, session id and form id come from
   * the key and config given at creation, and the auth contract, network clients, repositories and
   * middlewares are scoped here. Every button and activity graph of the session shares them.
   */
  private static final class SessionComponentImpl implements SessionComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private Provider<PaymentSessionKey> sessionKeyProvider;

    private Provider<BaseConfig> configProvider;

    /**
     * Scoped: merchant data is derived from the config once, and the session id generator,
     * MetricaImpl, payment-sheet repository, onboarding and payment-details use cases all read
     * this one value.
     */
    private Provider<MerchantData> merchantDataProvider;

    private Provider<Environment> environmentProvider;

    /**
     * Scoped, so the form id interceptor, the restart handler and the activity view model of every
     * activity in the session hold the same FormIdHolder.
     */
    private Provider<FormIdHolder> formIdHolderProvider;

    /**
     * Scoped: the id is generated once per session; the SessionIdInterceptor on every request and
     * the payment result view models carry that one value.
     */
    private Provider<SessionId> sessionIdProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<AuthResultContract> authResultContractProvider;

    /**
     * Never given a provider of its own: it is made an alias of authResultContractProvider during
     * initialize.
     */
    private Provider<IAuthFacade> authFacadeProvider;

    private Provider<BoltTypeHolder> boltTypeHolderProvider;

    private Provider<Metrica> metricaProvider;

    /**
     * One client per session, built on the first use of either API and carrying the session's
     * interceptors; every request of the session goes through it.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<PayApiBaseUrl> payApiBaseUrlProvider;

    private Provider<TrustApiBaseUrl> trustApiBaseUrlProvider;

    private Provider<TrustEnvironment> trustEnvironmentProvider;

    private Provider<RequestsLogger> requestsLoggerProvider;

    private Provider<SSLContextCreator> sslContextCreatorProvider;

    private Provider<YPayApi> yPayApiProvider;

    private Provider<TrustApi> trustApiProvider;

    private Provider<CardsRepository> cardsRepositoryProvider;

    private Provider<UserSettingsRepository> userSettingsRepositoryProvider;

    private Provider<UserDetailsRepository> userDetailsRepositoryProvider;

    private Provider<ContactsRepository> contactsRepositoryProvider;

    private Provider<BillingContactsRepository> billingContactsRepositoryProvider;

    private Provider<CashbackRepository> cashbackRepositoryProvider;

    private Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider;

    private Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

    private Provider<AppFlagsRepositoryImpl> appFlagsRepositoryImplProvider;

    private Provider<UserContactsMiddleware> userContactsMiddlewareProvider;

    private Provider<UserDetailsMiddleware> userDetailsMiddlewareProvider;

    private Provider<UserSettingsMiddleware> userSettingsMiddlewareProvider;

    private Provider<UserCardsMiddleware> userCardsMiddlewareProvider;

    private Provider<MiddlewareBinder> middlewareBinderProvider;

    private Provider<SessionEventsHandlerImpl> sessionEventsHandlerImplProvider;

    private Provider<IntentFactory> intentFactoryProvider;

    private SessionComponentImpl(SdkComponentImpl sdkComponentImpl, PaymentSessionKey sessionKeyParam,
        BaseConfig configParam) {
      this.sdkComponentImpl = sdkComponentImpl;
      initialize(sessionKeyParam, configParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PaymentSessionKey sessionKeyParam, final BaseConfig configParam) {
      SdkComponentImpl sdk = sdkComponentImpl;
      // Key and config are wrapped as given; every value derived from them below is scoped, so
      // each is computed once per session.
      this.sessionKeyProvider = InstanceFactory.create(sessionKeyParam);
      this.configProvider = InstanceFactory.create(configParam);
      // configProvider is passed by value into this factory, so it must be assigned above; the
      // lambdas further down instead read fields only when first called, after initialize has
      // returned.
      this.merchantDataProvider = DoubleCheck.provider(SessionModule_Companion_ProvideMerchantDataFactory.create(configProvider));
      this.environmentProvider = DoubleCheck.provider(SessionModule_Companion_ProvideYPayApiEnvironmentFactory.create(configProvider));
      // FormIdGenerator::new is handed to the module as a provider, so the module decides when a
      // generator is made; the holder it returns is kept by DoubleCheck.
      this.formIdHolderProvider = DoubleCheck.provider(SessionModule_Companion_ProvideFormIdHolderFactory.create(FormIdGenerator::new));
      // The generator is built from the scoped merchant data, and only when the session id is
      // first asked for.
      this.sessionIdProvider = DoubleCheck.provider(SessionModule_Companion_ProvideSessionIdFactory.create(() -> new SessionIdGenerator(merchantDataProvider.get())));
      // The preferences depend on the environment as well as the context and are kept by
      // DoubleCheck, so the app flags cache and the NFC hint cache of one session use the same
      // instance.
      this.sharedPreferencesProvider = DoubleCheck.provider(SessionModule_Companion_ProvideSharedPreferencesFactory.create(sdk.contextProvider, environmentProvider));
      this.authResultContractProvider = scoped(AuthResultContract::new);
      // This must follow the line above: it copies the field's current reference, so placed
      // earlier it would copy null. Both bindings are then one scoped object, so the facade read
      // by the auth interceptor and the middlewares is the contract the auth view model receives.
      this.authFacadeProvider = (Provider) authResultContractProvider;
      // One BoltTypeHolder per session, shared by MetricaImpl and the activity view models of that
      // session.
      this.boltTypeHolderProvider = scoped(BoltTypeHolder::new);
      // Built on first use; the reporter and context come from BaseDeps at that moment and stay
      // fixed inside this instance.
      this.metricaProvider = scoped(() -> new MetricaImpl(sdk.reporterProvider.get(), merchantDataProvider.get(), sdk.contextProvider.get(), boltTypeHolderProvider.get()));

      // One module object serves every network binding of the session.
      SessionNetworkModule network = new SessionNetworkModule();
      // The SSL context creator depends only on the session environment.
      this.sslContextCreatorProvider = scoped(() -> network.provideSslContentCreator$bolt_prodRelease(environmentProvider.get()));
      // Interceptors in the module's order: auth, session id, form id, version.
      this.okHttpClientProvider = scoped(() -> network.provideOkHttpClient$bolt_prodRelease(
          sslContextCreatorProvider.get(), new AuthInterceptor(authFacadeProvider.get()),
          new SessionIdInterceptor(sessionIdProvider.get()), new FormIdInterceptor(formIdHolderProvider.get()),
          new VersionInterceptor()));
      // Both base URLs, and the TrustApi environment below, come from the same session
      // environment, so a session never mixes environments between its two APIs.
      this.payApiBaseUrlProvider = scoped(() -> network.providePayApiBaseUrl$bolt_prodRelease(environmentProvider.get()));
      this.trustApiBaseUrlProvider = scoped(() -> network.provideTrustApiBaseUrl$bolt_prodRelease(environmentProvider.get()));
      this.trustEnvironmentProvider = scoped(() -> network.provideTrustEnvironment$bolt_prodRelease(environmentProvider.get()));
      this.requestsLoggerProvider = scoped(() -> network.requestsLogger$bolt_prodRelease(new BaseRequestsLogger()));
      // The pay API stacks its network layer over the session client and the SDK serializer,
      // connection and polling options; every backend use case in this graph reaches the backend
      // through this one instance.
      this.yPayApiProvider = scoped(() -> network.provideYPayApi$bolt_prodRelease(new YPayApiImpl(
          new YPayNetwork(payApiBaseUrlProvider.get(), okHttpClientProvider.get(), sdk.serializerProvider.get(),
              sdk.networkConnectionProvider.get(), requestsLoggerProvider.get()),
          sdk.serializerProvider.get(), sdk.pollingOptionsProvider.get())));
      // Built like the pay API but over the TrustApi base URL and environment; in this graph only
      // the card binding interactor uses it.
      this.trustApiProvider = scoped(() -> network.provideTrustApi$bolt_prodRelease(new TrustApiImpl(
          new TrustNetwork(trustApiBaseUrlProvider.get(), okHttpClientProvider.get(), sdk.serializerProvider.get(),
              sdk.networkConnectionProvider.get(), requestsLoggerProvider.get()),
          sdk.serializerProvider.get(), trustEnvironmentProvider.get(), sdk.pollingOptionsProvider.get())));

      // Repositories are plain scoped objects, one per session, so the button, every activity and
      // the middlewares below all see the same cards, settings, details, contacts, cashback and
      // required fields.
      this.cardsRepositoryProvider = scoped(CardsRepository::new);
      this.userSettingsRepositoryProvider = scoped(UserSettingsRepository::new);
      this.userDetailsRepositoryProvider = scoped(UserDetailsRepository::new);
      this.contactsRepositoryProvider = scoped(ContactsRepository::new);
      this.billingContactsRepositoryProvider = scoped(BillingContactsRepository::new);
      this.cashbackRepositoryProvider = scoped(CashbackRepository::new);
      this.requiredFieldsRepositoryProvider = scoped(RequiredFieldsRepository::new);
      // Takes the SDK's coroutine scopes, not a button or activity scope, and is shared by the
      // card middleware and the activity view models.
      this.updateCardsInitiatorProvider = scoped(() -> new UpdateCardsInitiator(sdk.coroutineScopesProvider.get()));
      // Flags are stored through the session's SharedPreferences; the show-legal and
      // set-legal-flag use cases both reach this one repository.
      this.appFlagsRepositoryImplProvider = scoped(() -> new AppFlagsRepositoryImpl(new AppFlagsFileCache(sharedPreferencesProvider.get())));

      // Each middleware gets the auth facade, one repository and a backend use case; the helper
      // calls inside run only once, because the lambda is scoped.
      this.userContactsMiddlewareProvider = scoped(() -> new UserContactsMiddleware(authFacadeProvider.get(), contactsRepositoryProvider.get(), refreshContactsUseCase()));
      this.userDetailsMiddlewareProvider = scoped(() -> new UserDetailsMiddleware(authFacadeProvider.get(), userDetailsRepositoryProvider.get(),
          new BackendRequestUserDetailsUseCase(sdk.coroutineDispatchersProvider.get(), yPayApiProvider.get())));
      this.userSettingsMiddlewareProvider = scoped(() -> new UserSettingsMiddleware(authFacadeProvider.get(), userSettingsRepositoryProvider.get(),
          new BackendGetUserSettingsUseCase(sdk.coroutineDispatchersProvider.get(), yPayApiProvider.get())));
      // The card middleware gets the same update initiator that the activity view model receives,
      // so both hold one instance.
      this.userCardsMiddlewareProvider = scoped(() -> new UserCardsMiddleware(authFacadeProvider.get(), cardsRepositoryProvider.get(), requestCardsUseCase(), updateCardsInitiatorProvider.get()));
      // Four single providers and no collection providers; each get() builds a new set, but its
      // four elements are the same scoped middlewares every time.
      Provider<Set<Middleware>> middlewaresProvider = SetFactory.<Middleware>builder(4, 0)
          .addProvider(userContactsMiddlewareProvider)
          .addProvider(userDetailsMiddlewareProvider)
          .addProvider(userSettingsMiddlewareProvider)
          .addProvider(userCardsMiddlewareProvider)
          .build();
      // Scoped, so the set is read once and the session has one binder over the four middlewares.
      this.middlewareBinderProvider = scoped(() -> new MiddlewareBinder(middlewaresProvider.get(), sdk.coroutineDispatchersProvider.get()));
      // Kept by DoubleCheck, so every lifecycle observer from getSessionLifecycleObserver wraps
      // the same handler and, through it, the same binder.
      this.sessionEventsHandlerImplProvider = DoubleCheck.provider(SessionEventsHandlerImpl_Factory.create(middlewareBinderProvider));
      // The intent factory keeps the key and config the session was created with, one per session.
      this.intentFactoryProvider = DoubleCheck.provider(IntentFactory_Factory.create(sessionKeyProvider, configProvider));
    }

    /**
     * Goes to BaseDeps on every use, since the SDK binding is unscoped.
     */
    private CoroutineDispatchers dispatchers() {
      return sdkComponentImpl.coroutineDispatchersProvider.get();
    }

    /**
     * Builds a new converter tree on every call; within one tree the measurements converter is
     * shared by the item converter and the cart converter, and the receipt converter nests the
     * agent and mark converters.
     */
    private CartConverter cartConverter() {
      MeasurementsConverter measurementsConverter = new MeasurementsConverter();
      return new CartConverter(
          new CartItemsConverter(new CartItemQuantityConverter(), measurementsConverter,
              new ReceiptConverter(new MarkQuantityConverter(),
                  new AgentConverter(new TransferOperatorConverter(), new PaymentsOperatorConverter()))),
          new CartTotalConverter(), measurementsConverter, new CouponsConverter(), new DiscountsConverter());
    }

    /**
     * A new use case per call over the session's single pay API, with fresh network and bank logo
     * converters; both the card middleware and card binding interactors use it.
     */
    private RequestCardsUseCase requestCardsUseCase() {
      return new BackendRequestCardsUseCase(dispatchers(), yPayApiProvider.get(), new CardNetworkConverter(), new BankLogosConverter());
    }

    /**
     * Its only caller in this graph is the contacts middleware. It gets a contacts backend call,
     * both contact repositories and a settings await over the session settings repository.
     */
    private RefreshContactsUseCase refreshContactsUseCase() {
      return new RefreshContactsUseCase(dispatchers(), new BackendRequestContactsUseCase(dispatchers(), yPayApiProvider.get()),
          contactsRepositoryProvider.get(), billingContactsRepositoryProvider.get(),
          new AwaitSettingsUseCase(new GetSettingsStateFlowUseCase(dispatchers(), userSettingsRepositoryProvider.get()), dispatchers()));
    }

    /**
     * Render details, order creation and order by URL each convert carts with their own fresh
     * converter tree.
     */
    private GetRenderDetailsUseCase getRenderDetailsUseCase() {
      return new BackendGetRenderDetailsUseCase(dispatchers(), yPayApiProvider.get(), new PaymentCartConverter(),
          new OrderDetailsConverter(cartConverter()), new CurrencyCodeConverter());
    }

    private CreateOrderUseCase createOrderUseCase() {
      return new BackendCreateOrderUseCase(dispatchers(), yPayApiProvider.get(), new PaymentCartConverter(),
          new CurrencyCodeConverter(), cartConverter());
    }

    /**
     * Passed to the order-by-URL repository as a method reference, so each get() of that reference
     * builds a new use case.
     */
    private GetOrderByUrlUseCase getOrderByUrlUseCase() {
      return new BackendGetOrderByUrlUseCase(dispatchers(), yPayApiProvider.get(), cartConverter(),
          new CurrencyCodeConverter(), new MetadataConverter());
    }

    private RequestBoltCashbackUseCase requestBoltCashbackUseCase() {
      return new BackendRequestBoltCashbackUseCase(dispatchers(), yPayApiProvider.get(), new CashbackRequestConverter(),
          new CashbackResponseConverter(new CurrencyCodeConverter()));
    }

    /**
     * Transaction start and check are separate wrappers over the pay API; each flow interactor
     * receives a new one of each.
     */
    private StartTrxUseCase startTrxUseCase() {
      return new BackendStartTrxUseCase(dispatchers(), new BrowserDataConverter(), yPayApiProvider.get());
    }

    private CheckTrxUseCase checkTrxUseCase() {
      return new BackendCheckTrxUseCase(dispatchers(), yPayApiProvider.get());
    }

    /**
     * Session binding is used only by the URL-flow interactor.
     */
    private SessionBindingUseCase sessionBindingUseCase() {
      return new BackendSessionBindingUseCase(dispatchers(), yPayApiProvider.get());
    }

    /**
     * Combines the session's cards and settings repositories; it is built into the button store
     * host and into each default-card use case.
     */
    private GetCurrentDefaultCardUseCase getCurrentDefaultCardUseCase() {
      return new GetCurrentDefaultCardUseCase(dispatchers(), cardsRepositoryProvider.get(), userSettingsRepositoryProvider.get());
    }

    private GetCardsUseCase getCardsUseCase() {
      return new GetCardsUseCase(dispatchers(), cardsRepositoryProvider.get());
    }

    private GetUserDetailsUseCase getUserDetailsUseCase() {
      return new GetUserDetailsUseCase(dispatchers(), userDetailsRepositoryProvider.get());
    }

    private GetCashbackUseCase getCashbackUseCase() {
      return new GetCashbackUseCase(dispatchers(), cashbackRepositoryProvider.get());
    }

    private GetCurrentSelectedBillingContactUseCase getCurrentSelectedBillingContactUseCase() {
      return new GetCurrentSelectedBillingContactUseCase(dispatchers(), billingContactsRepositoryProvider.get(),
          requiredFieldsRepositoryProvider.get());
    }

    /**
     * The show-legal and set-legal-flag use cases both get the session's one flags repository.
     */
    private ShowLegalUseCase showLegalUseCase() {
      return new ShowLegalUseCase(dispatchers(), appFlagsRepositoryImplProvider.get());
    }

    private SetLegalFlagUseCase setLegalFlagUseCase() {
      return new SetLegalFlagUseCase(dispatchers(), appFlagsRepositoryImplProvider.get());
    }

    @Override
    public ISessionLifecycleObserver getSessionLifecycleObserver() {
      // A new observer per call, all wrapping the one scoped events handler, so observers from
      // several activities reach the same middleware binder.
      return new SessionLifecycleObserverImpl(sessionEventsHandlerImplProvider.get());
    }

    @Override
    public IntentFactory getIntentFactory() {
      return intentFactoryProvider.get();
    }

    @Override
    public PaymentDataValidator paymentDataValidator() {
      // A new validator per call, given the session config and a merchant-id-by-URL call over the
      // pay API.
      return PaymentDataValidatorImpl_Factory.newInstance(
          new BackendGetMerchantIdByUrlUseCase(dispatchers(), yPayApiProvider.get()), configProvider.get());
    }

    @Override
    public YPayActivityComponent.Factory activityComponentFactory() {
      // A new factory on each call; every activity graph it opens shares this session's scoped
      // objects.
      return new YPayActivityComponentFactory(sdkComponentImpl, this);
    }

    @Override
    public YPayButtonComponent.Factory buttonComponentFactory() {
      return new YPayButtonComponentFactory(sdkComponentImpl, this);
    }
  }

  /**
   * Graph for one pay button: a single store host that combines the button's own coroutine scope
   * with the session's user details, cards and settings repositories.
   */
  private static final class YPayButtonComponentImpl implements YPayButtonComponent {
    private Provider<PayButtonStoreHost> payButtonStoreHostProvider;

    private YPayButtonComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, CoroutineScope buttonCoroutineScopeParam) {
      SessionComponentImpl session = sessionComponentImpl;
      // Built on the first getButtonStoreHost, taking a new default-card use case at that moment;
      // later calls return the same host.
      this.payButtonStoreHostProvider = scoped(() -> new PayButtonStoreHost(buttonCoroutineScopeParam,
          sdkComponentImpl.storeConfigProvider.get(), session.userDetailsRepositoryProvider.get(),
          session.cardsRepositoryProvider.get(), session.userSettingsRepositoryProvider.get(),
          session.getCurrentDefaultCardUseCase()));
    }

    @Override
    public PayButtonStoreHost getButtonStoreHost() {
      return payButtonStoreHostProvider.get();
    }
  }

  /**
   * Graph for one payment activity: router, results, payment sheet, order and metadata
   * repositories and the activity view model factory are kept here, while feature graphs are
   * opened fresh on each request.
   */
  private static final class YPayActivityComponentImpl extends YPayActivityComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private Provider<PaymentData> paymentDataProvider;

    private Provider<BaseRouterImpl> baseRouterImplProvider;

    private Provider<Router> routerProvider;

    private Provider<NavigatorHolder> navigatorHolderProvider;

    /**
     * Unscoped: recomputed from the payment data on each get().
     */
    private Provider<PayFlow> payFlowProvider;

    /**
     * Scoped per activity; both payment handlers, both flow interactors and several view models
     * share it.
     */
    private Provider<IPaymentResultRepository> paymentResultRepositoryProvider;

    private Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

    private Provider<RestartPaymentHandler> restartPaymentHandlerProvider;

    private Provider<IAuthScreenSetup> authScreenSetupProvider;

    private Provider<IPerfomanceLogger> perfomanceLoggerProvider;

    private Provider<PaymentData.CartFlowData> paymentDataCartFlowProvider;

    private Provider<PaymentData.PaymentUrlFlowData> paymentDataUrlFlowProvider;

    private Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider;

    private Provider<CartInfoRepository> cartInfoRepositoryProvider;

    private Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

    private Provider<IMetadataRepository> metadataRepositoryProvider;

    private Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

    private Provider<YPayActivityViewModel.Factory> activityViewModelFactoryProvider;

    private Provider<NetworkSnackBarViewModel.Factory> networkSnackBarViewModelFactoryProvider;

    private YPayActivityComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, PaymentData paymentDataParam) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      initialize(paymentDataParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PaymentData paymentDataParam) {
      SdkComponentImpl sdk = sdkComponentImpl;
      SessionComponentImpl session = sessionComponentImpl;
      this.paymentDataProvider = InstanceFactory.create(paymentDataParam);
      NavigationModule navigationModule = new NavigationModule();
      // this::navigation is a provider, so the destination map is built only when the router is
      // first needed, not during initialize.
      this.baseRouterImplProvider = DoubleCheck.provider(NavigationModule_ProvideBaseRouterImplFactory.create(navigationModule, sdk.coroutineScopesProvider, this::navigation));
      // Router and navigator holder both come from the one BaseRouterImpl, so every screen's
      // router and the activity view model's navigator holder are the same object.
      this.routerProvider = DoubleCheck.provider(NavigationModule_RouterFactory.create(navigationModule, baseRouterImplProvider));
      this.navigatorHolderProvider = DoubleCheck.provider(NavigationModule_NavigatorHolderFactory.create(navigationModule, baseRouterImplProvider));
      this.payFlowProvider = ActivityScopeModule_Companion_ProvidesPayFlowFactory.create(paymentDataProvider);
      this.paymentResultRepositoryProvider = scoped(PaymentResultRepositoryImpl::new);
      // routerProvider and paymentResultRepositoryProvider are passed by value here, so they must
      // be assigned above; every factory create in this method has the same rule.
      this.finishPaymentHandlerProvider = DoubleCheck.provider(FinishPaymentHandler_Factory.create(routerProvider, session.metricaProvider, paymentResultRepositoryProvider));
      // The restart handler gets the session's form id holder besides the router and results.
      this.restartPaymentHandlerProvider = DoubleCheck.provider(RestartPaymentHandler_Factory.create(routerProvider, paymentResultRepositoryProvider, session.formIdHolderProvider));
      // The raw cast is needed because Java generics are invariant: the factory provides
      // AuthScreenSetupImpl, exposed here as IAuthScreenSetup. Unscoped, so each get() builds a
      // new setup.
      this.authScreenSetupProvider = (Provider) AuthScreenSetupImpl_Factory.create(sdk.contextProvider, routerProvider, finishPaymentHandlerProvider, payFlowProvider);
      // One performance logger per activity, shared by the activity and payment view models.
      this.perfomanceLoggerProvider = scoped(PerfomanceLoggerImpl::new);
      // Both narrowed views of the payment data are kept by DoubleCheck, so each narrowing runs at
      // most once and only when a consumer asks for it.
      this.paymentDataCartFlowProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory.create(paymentDataProvider));
      this.paymentDataUrlFlowProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory.create(paymentDataProvider));
      // One cache per activity graph, made during initialize and captured by the scoped repository
      // lambda below.
      PaymentSheetMemoryCache paymentSheetMemoryCache = new PaymentSheetMemoryCache();
      // The cart-flow data is read lazily: a URL-flow activity never casts its data to it.
      this.paymentSheetRepositoryProvider = scoped(() -> new PaymentSheetRepositoryImpl(paymentSheetMemoryCache,
          DoubleCheck.lazy(paymentDataCartFlowProvider), session.merchantDataProvider.get()));
      // Raw cast for the same invariance reason; scoped, so the cart screen and both
      // payment-details use cases get the same CartInfoRepository.
      this.cartInfoRepositoryProvider = DoubleCheck.provider((Provider) CartInfoRepositoryImpl_Factory.create());
      // Scoped per activity; the URL-flow interactor, the URL-flow payment-details use case and
      // the URL-flow metadata repository share it.
      this.orderByUrlDetailsRepositoryProvider = DoubleCheck.provider((Provider) OrderByUrlDetailsRepository_Factory.create(
          OrderByUrlDetailsCache_Factory.create(), session::getOrderByUrlUseCase, paymentDataUrlFlowProvider));
      // One metadata repository per activity, made from the payment data and two candidates: an
      // unscoped cart-flow repository over the payment sheet and a scoped URL-flow repository over
      // order details.
      this.metadataRepositoryProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory.create(paymentDataProvider,
          MetadataCartFlowRepository_Factory.create(paymentSheetRepositoryProvider),
          DoubleCheck.provider(MetadataUrlFlowRepository_Factory.create(orderByUrlDetailsRepositoryProvider))));
      // Not scoped, and the provides method takes both use cases as values, so each get() runs
      // both lambdas and keeps the one matching the payment data. In a URL flow the cart-flow one
      // still gets the payment-sheet repository, which reads cart data only lazily.
      this.getPaymentDetailsUseCaseProvider = UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory.create(paymentDataProvider,
          () -> new GetPaymentDetailsCartFlowUseCase(session.dispatchers(), paymentSheetRepositoryProvider.get(),
              session.getRenderDetailsUseCase(), session.requiredFieldsRepositoryProvider.get(),
              session.cashbackRepositoryProvider.get(), session.requestBoltCashbackUseCase(),
              session.merchantDataProvider.get(), cartInfoRepositoryProvider.get()),
          () -> new GetPaymentDetailsUrlFlowUseCase(session.dispatchers(), session.requiredFieldsRepositoryProvider.get(),
              session.cashbackRepositoryProvider.get(), orderByUrlDetailsRepositoryProvider.get(),
              session.requestBoltCashbackUseCase(), session.merchantDataProvider.get(), cartInfoRepositoryProvider.get(),
              session.metricaProvider.get()));
      // The factory receives providers, not values, so each dependency is read from its scope when
      // a view model is created.
      this.activityViewModelFactoryProvider = YPayActivityViewModel_Factory_Impl.create(YPayActivityViewModel_Factory.create(
          sdk.storeConfigProvider, payFlowProvider, session.boltTypeHolderProvider, session.formIdHolderProvider,
          session.metricaProvider, perfomanceLoggerProvider, routerProvider, navigatorHolderProvider,
          session.authFacadeProvider, session.updateCardsInitiatorProvider, finishPaymentHandlerProvider));
      // The snackbar view model gets the SDK-wide connection observer and connection, so every
      // activity of every session reads one ConnectionProviderImpl.
      this.networkSnackBarViewModelFactoryProvider = NetworkSnackBarViewModel_Factory_Impl.create(NetworkSnackBarViewModel_Factory.create(
          sdk.storeConfigProvider, routerProvider, sdk.networkConnectionObserverProvider, sdk.networkConnectionProvider));
    }

    private IExperimentsRepository experimentsRepository() {
      // A new repository per call; nothing here keeps experiment state between callers.
      return new ExperimentsRepositoryImpl();
    }

    private IVariantScreensProvider variantScreensProvider() {
      // A new provider per call, matching the unscoped binding in VariantPropertiesModule.
      return new VariantScreensProviderImpl();
    }

    private IsNfcSupportedAndRequiredUseCase isNfcSupportedAndRequiredUseCase() {
      // Combines dispatchers, the current context and a new experiments repository; each card
      // input view model gets its own.
      return new IsNfcSupportedAndRequiredUseCase(sessionComponentImpl.dispatchers(), sdkComponentImpl.contextProvider.get(), experimentsRepository());
    }

    private PopupNfcHintCache popupNfcHintCache() {
      // Built over the session's SharedPreferences, the same instance the app flags cache uses.
      return new PopupNfcHintCache(sessionComponentImpl.sharedPreferencesProvider.get());
    }

    private CardBindingInteractor cardBindingInteractor() {
      SessionComponentImpl session = sessionComponentImpl;
      // A new interactor per call over the TrustApi, a card request use case, the auth facade and
      // the session cards repository; each card flow graph scopes its own.
      return new CardBindingInteractor(session.trustApiProvider.get(), session.requestCardsUseCase(),
          session.authFacadeProvider.get(), session.cardsRepositoryProvider.get());
    }

    private ValidationFacade validationFacade() {
      // Six validators behind one facade; the network checker made here is separate from the ones
      // made for the image facade and the formatter, so the three never share an instance.
      return ValidationFacade_Factory.newInstance(cardNetworkChecker(), new NumberLengthValidator(), new LuhnValidator(),
          new ExpiryDateNonEmptyValidator(), new ExpiryDateValidator(), new CvvLengthValidator());
    }

    private CardNetworkWithPatternChecker cardNetworkChecker() {
      // The pattern dictionary is rebuilt with every checker.
      return new CardNetworkWithPatternChecker(new CardNetworkPatternDictionary());
    }

    private PaymentInteractorCartFlow paymentInteractorCartFlow() {
      SessionComponentImpl session = sessionComponentImpl;
      // A new cart-flow interactor per call, over the activity's payment sheet and result
      // repositories and fresh session use cases for render details, order creation, transaction
      // start and check, cashback and billing contact.
      return PaymentInteractorCartFlow_Factory.newInstance(session.dispatchers(), paymentSheetRepositoryProvider.get(),
          session.getCurrentDefaultCardUseCase(), session.getRenderDetailsUseCase(), session.createOrderUseCase(),
          session.startTrxUseCase(), session.checkTrxUseCase(), session.getCashbackUseCase(),
          session.getCurrentSelectedBillingContactUseCase(),
          paymentResultRepositoryProvider.get(), session.authFacadeProvider.get());
    }

    private PaymentInteractorUrlFlow paymentInteractorUrlFlow() {
      SessionComponentImpl session = sessionComponentImpl;
      // The URL-flow interactor takes no payment sheet and no order creation; it uses the session
      // config, the order-by-URL repository and session binding instead.
      return PaymentInteractorUrlFlow_Factory.newInstance(session.dispatchers(), session.configProvider.get(),
          session.getCurrentDefaultCardUseCase(), orderByUrlDetailsRepositoryProvider.get(), session.sessionBindingUseCase(),
          session.getCashbackUseCase(), session.startTrxUseCase(), session.checkTrxUseCase(),
          session.authFacadeProvider.get(), paymentResultRepositoryProvider.get());
    }

    @Override
    public YPayActivityViewModel.Factory getActivityViewModelFactory() {
      return activityViewModelFactoryProvider.get();
    }

    @Override
    public NetworkSnackBarViewModel.Factory getNetworkSnackBarViewModelFactory() {
      return networkSnackBarViewModelFactoryProvider.get();
    }

    @Override
    public Map<Class<? extends FeaturesGraph>, FeaturesGraph> navigation() {
      // Built anew on each call with new navigation modules: fourteen entries, one per feature
      // key, and the capacity hint matches that count. A feature class without an entry here has
      // no graph in the map the router receives.
      return MapBuilder.<Class<? extends FeaturesGraph>, FeaturesGraph>newMapBuilder(14)
          .put(CashbackFeature.class, new CashbackNavigationModule().provideCashback())
          .put(PaymentFeature.class, PaymentNavigationModule_ProvidePaymentFactory.providePayment(new PaymentNavigationModule()))
          .put(CartFeature.class, new CartNavigationModule().provideCart())
          .put(CardListFeature.class, new CardListNavigationModule().provideCardList())
          .put(AuthorizationFeature.class, AuthorizationNavigationModule_ProvidePaymentFactory.providePayment(new AuthorizationNavigationModule()))
          .put(ChangeAuthorizedUserFeature.class, new ChangeAuthorizedUserNavigationModule().provideChangeAuthorizedUser())
          .put(AddCardFeature.class, new AddCardNavigationModule().provideAddCard())
          .put(BillingContactsFeature.class, new BillingContactsNavigationModule().provideBillingContacts())
          .put(ExternalLinkFeature.class, new ExternalLinkNavigationModule().provideExternalLink())
          .put(CheckOutWebViewFeature.class, CheckOutWebViewNavigationModule_ProvidePaymentFactory.providePayment(new CheckOutWebViewNavigationModule()))
          .put(OneButtonPaymentFeature.class, OneButtonPaymentNavigationModule_ProvidePaymentFactory.providePayment(new OneButtonPaymentNavigationModule()))
          .put(CardBindingContinuousFeature.class, new CardBindingContinuousNavigationModule().provideCardBindingContinuous())
          .put(CardBindingReturnFeature.class, new CardBindingReturnNavigationModule().provideCardBindingReturn())
          .put(NFCScannerFeature.class, new NFCScannerNavigationModule().provideNFCScanner())
          .build();
    }

    @Override
    public PaymentComponent.Factory paymentComponentFactory() {
      // Each of these factories opens a fresh feature graph per create, so state scoped there,
      // such as a payment or card binding interactor, lasts only as long as the caller keeps that
      // graph.
      return () -> new PaymentComponentImpl(this);
    }

    @Override
    public LoginOnBoardingComponent.Factory loginOnBoardingComponentFactory() {
      return () -> new LoginOnBoardingComponentImpl(this);
    }

    @Override
    public CheckoutWebViewComponent.Factory checkoutWebViewComponentFactory() {
      return () -> new CheckoutWebViewComponentImpl(this);
    }

    @Override
    public OneButtonPaymentComponent.Factory oneButtonPaymentComponentFactory() {
      return () -> new OneButtonPaymentComponentImpl(this);
    }

    @Override
    public CardBindingComponent.Factory cardBindingComponentFactory() {
      return () -> new CardBindingComponentImpl(this);
    }

    @Override
    public CardListComponent.Factory cardListComponentFactory() {
      return () -> new CardListComponentImpl(this);
    }

    @Override
    public AuthComponent.Factory authComponentFactory() {
      // A new auth graph each time, while the auth contract it hands out stays in the session
      // graph.
      return () -> new AuthComponentImpl(this);
    }

    @Override
    public NfcScannerComponent.Factory nfcScannerComponentFactory() {
      return () -> new NfcScannerComponentImpl(this);
    }

    @Override
    public CartComponent.Factory getCartComponentFactory() {
      return () -> new CartComponentImpl(this);
    }

    @Override
    public CashbackInfoComponent.Factory getCashbackInfoComponentFactory() {
      return () -> new CashbackInfoComponentImpl(this);
    }

    @Override
    public ExternalLinkComponent.Factory getExternalLinkComponentFactory() {
      return () -> new ExternalLinkComponentImpl(this);
    }

    @Override
    public BillingContactsComponent.Factory getBillingContactsComponentFactory() {
      return () -> new BillingContactsComponentImpl(this);
    }

    @Override
    public ContinuousVariantComponent.Factory paymentCardBindingContinuousVariantComponent() {
      // The continuous and return variants come from separate factories; each graph scopes its own
      // binding interactor.
      return () -> new ContinuousVariantComponentImpl(this);
    }

    @Override
    public ReturnVariantComponent.Factory paymentCardBindingReturnVariantComponent() {
      return () -> new ReturnVariantComponentImpl(this);
    }
  }

  /**
   * One payment graph: its screens share one interactor of the activity's flow.
   */
  private static final class PaymentComponentImpl implements PaymentComponent {
    /**
     * One interactor per payment graph, shared by the payment, graph, 3DS and result view models
     * below.
     */
    private final Provider<PaymentInteractor> paymentInteractorProvider;

    private final YPayActivityComponentImpl activity;

    private PaymentComponentImpl(YPayActivityComponentImpl activity) {
      this.activity = activity;
      // The module gets the payment data and both flow interactors as method references;
      // DoubleCheck keeps what it returns on the first get() for this graph.
      this.paymentInteractorProvider = DoubleCheck.provider(PaymentModule_Companion_ProvidePaymentInteractorFactory.create(
          activity.paymentDataProvider, activity::paymentInteractorUrlFlow, activity::paymentInteractorCartFlow));
    }

    @Override
    public PaymentViewModel.Factory getPaymentViewModelFactory() {
      SessionComponentImpl session = activity.sessionComponentImpl;
      SdkComponentImpl sdk = activity.sdkComponentImpl;
      // A new factory on each call. The default card, billing contact, required-field and
      // experiment use cases are built per view model, while router, metrica, result and metadata
      // repositories come from the scoped activity and session bindings.
      return PaymentViewModel_Factory_Impl.create(PaymentViewModel_Factory.create(sdk.storeConfigProvider,
          activity.routerProvider, session.metricaProvider, activity.perfomanceLoggerProvider, session.authFacadeProvider,
          sdk.networkConnectionProvider,
          () -> new GetDefaultCardUseCase(session.dispatchers(), session.cardsRepositoryProvider.get(),
              session.userSettingsRepositoryProvider.get(), session.getCurrentDefaultCardUseCase()),
          session::getUserDetailsUseCase, activity.getPaymentDetailsUseCaseProvider,
          () -> new GetSelectedBillingContactFlowUseCase(session.dispatchers(), session.billingContactsRepositoryProvider.get(),
              session.requiredFieldsRepositoryProvider.get(), session.getCurrentSelectedBillingContactUseCase()),
          () -> new IsBillingContactRequiredUseCase(session.dispatchers(), session.requiredFieldsRepositoryProvider.get()),
          activity.metadataRepositoryProvider, activity.paymentResultRepositoryProvider, session::showLegalUseCase,
          paymentInteractorProvider, activity.finishPaymentHandlerProvider,
          () -> new GetPaymentScreenExperimentUseCase(session.dispatchers(), activity.experimentsRepository()))).get();
    }

    @Override
    public PaymentGraphViewModel.Factory getPaymentGraphViewModelFactory() {
      // The graph view model shares this graph's interactor and the activity's restart handler; a
      // set-legal-flag use case is made per view model.
      return PaymentGraphViewModel_Factory_Impl.create(PaymentGraphViewModel_Factory.create(activity.routerProvider,
          paymentInteractorProvider, activity.restartPaymentHandlerProvider,
          activity.sessionComponentImpl::setLegalFlagUseCase)).get();
    }

    @Override
    public PaymentConfirm3DSViewModel.Factory getPayment3DSViewModelFactory() {
      // The 3DS screen gets the same interactor as the payment screen and the SDK-wide web view
      // facade provider.
      return PaymentConfirm3DSViewModel_Factory_Impl.create(PaymentConfirm3DSViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, paymentInteractorProvider,
          activity.sdkComponentImpl.webViewFacadeProvider, activity.routerProvider,
          activity.finishPaymentHandlerProvider)).get();
    }

    @Override
    public PaymentResultViewModel.Factory getPaymentResultViewModelFactory() {
      // Passes this graph's interactor, so the result screen holds the same interactor as the
      // payment screens.
      return paymentResultViewModelFactory(activity, paymentInteractorProvider);
    }
  }

  /**
   * Used by both payment graphs; the interactor provider decides which graph the result view model
   * works with, while router, handlers, metrica and session id come from the activity and session.
   */
  private static PaymentResultViewModel.Factory paymentResultViewModelFactory(
      YPayActivityComponentImpl activity, Provider<PaymentInteractor> paymentInteractorProvider) {
    return PaymentResultViewModel_Factory_Impl.create(PaymentResultViewModel_Factory.create(
        activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider, paymentInteractorProvider,
        activity.finishPaymentHandlerProvider, activity.restartPaymentHandlerProvider,
        activity.sessionComponentImpl.metricaProvider, activity.sessionComponentImpl.sessionIdProvider)).get();
  }

  /**
   * One one-button payment graph: its screens share one interactor of the activity's flow.
   */
  private static final class OneButtonPaymentComponentImpl implements OneButtonPaymentComponent {
    /**
     * Same pattern as the payment graph: one interactor per one-button graph, never shared with a
     * payment graph's interactor.
     */
    private final Provider<PaymentInteractor> paymentInteractorProvider;

    private final YPayActivityComponentImpl activity;

    private OneButtonPaymentComponentImpl(YPayActivityComponentImpl activity) {
      this.activity = activity;
      // The one-button module makes its own choice between the two flow interactors, from the same
      // activity methods as the payment graph.
      this.paymentInteractorProvider = DoubleCheck.provider(OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory.create(
          activity.paymentDataProvider, activity::paymentInteractorUrlFlow, activity::paymentInteractorCartFlow));
    }

    @Override
    public OneButtonPaymentGraphViewModel.Factory getOneButtonPaymentGraphViewModelFactory() {
      return OneButtonPaymentGraphViewModel_Factory_Impl.create(OneButtonPaymentGraphViewModel_Factory.create(
          activity.routerProvider, paymentInteractorProvider, activity.sessionComponentImpl::setLegalFlagUseCase)).get();
    }

    @Override
    public OneButtonPaymentViewModel.Factory getOneButtonPaymentViewModelFactory() {
      SessionComponentImpl session = activity.sessionComponentImpl;
      // The one-button screen gets user details and variant screens as per-view-model providers
      // and a new default-card use case, beside the activity's payment-details provider.
      return OneButtonPaymentViewModel_Factory_Impl.create(OneButtonPaymentViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider, session::getUserDetailsUseCase,
          activity::variantScreensProvider, session.metricaProvider, activity.paymentResultRepositoryProvider,
          activity.metadataRepositoryProvider, activity.finishPaymentHandlerProvider, session.authFacadeProvider,
          () -> new GetDefaultCardUseCase(session.dispatchers(), session.cardsRepositoryProvider.get(),
              session.userSettingsRepositoryProvider.get(), session.getCurrentDefaultCardUseCase()),
          activity.getPaymentDetailsUseCaseProvider, paymentInteractorProvider)).get();
    }

    @Override
    public OneButtonPaymentConfirm3DSViweModel.Factory getOneButtonPaymentConfirm3DSViewModelFactory() {
      // Unlike the payment graph's 3DS screen, this one also gets the session's metrica.
      return OneButtonPaymentConfirm3DSViweModel_Factory_Impl.create(OneButtonPaymentConfirm3DSViweModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, paymentInteractorProvider,
          activity.sdkComponentImpl.webViewFacadeProvider, activity.routerProvider,
          activity.sessionComponentImpl.metricaProvider, activity.finishPaymentHandlerProvider)).get();
    }

    @Override
    public PaymentResultViewModel.Factory getPaymentResultViewModelFactory() {
      return paymentResultViewModelFactory(activity, paymentInteractorProvider);
    }
  }

  /**
   * Onboarding needs only routing, metrica and onboarding details, and keeps no scoped state.
   */
  private static final class LoginOnBoardingComponentImpl implements LoginOnBoardingComponent {
    private final YPayActivityComponentImpl activity;

    private LoginOnBoardingComponentImpl(YPayActivityComponentImpl activity) {
      this.activity = activity;
    }

    @Override
    public LoginOnBoardingViewModel.Factory getLoginOnBoardingViewModelFactory() {
      SessionComponentImpl session = activity.sessionComponentImpl;
      // Onboarding details come from the session's scoped merchant data, a new use case per view
      // model.
      return LoginOnBoardingViewModel_Factory_Impl.create(LoginOnBoardingViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider, session.metricaProvider,
          () -> new GetOnBoardingDetailsUseCase(session.dispatchers(), session.merchantDataProvider.get()))).get();
    }
  }

  /**
   * Checkout web view graph: its URL generator reads the activity's payment sheet, and its web
   * message handler gets the environment's authority and the metadata repository.
   */
  private static final class CheckoutWebViewComponentImpl implements CheckoutWebViewComponent {
    private final YPayActivityComponentImpl activity;

    /**
     * Unscoped: the authority is recomputed from the session environment each time a message
     * handler is built.
     */
    private final Provider<Authority> authorityProvider;

    private CheckoutWebViewComponentImpl(YPayActivityComponentImpl activity) {
      this.activity = activity;
      this.authorityProvider = CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory.create(
          activity.sessionComponentImpl.environmentProvider);
    }

    @Override
    public CheckoutWebViewViewModel.Factory getCheckoutWebViewViewModelFactory() {
      SessionComponentImpl session = activity.sessionComponentImpl;
      SdkComponentImpl sdk = activity.sdkComponentImpl;
      // Each view model gets a new URL generator over the activity's payment-sheet repository and
      // the shared serializer; the serializer provider is passed in as well.
      return CheckoutWebViewViewModel_Factory_Impl.create(CheckoutWebViewViewModel_Factory.create(
          sdk.storeConfigProvider, activity.routerProvider, session.payApiBaseUrlProvider,
          () -> new CheckoutUrlGenerationUseCase(sdk.coroutineDispatchersProvider.get(),
              activity.paymentSheetRepositoryProvider.get(), new WebPaymentSheetConverter(), sdk.serializerProvider.get()),
          () -> new WebMessageHandler(authorityProvider.get(), activity.metadataRepositoryProvider.get()),
          sdk.serializerProvider, activity.paymentResultRepositoryProvider, activity.finishPaymentHandlerProvider)).get();
    }
  }

  /**
   * One card binding flow: its screens share the binding in progress.
   */
  private static final class CardBindingComponentImpl implements CardBindingComponent {
    private final YPayActivityComponentImpl activity;

    /**
     * Scoped per card binding graph: the add card, graph, feedback and 3DS view models of one flow
     * share one interactor, and a new graph starts with a new one.
     */
    private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private CardBindingComponentImpl(YPayActivityComponentImpl activity) {
      this.activity = activity;
      // activity::cardBindingInteractor builds a new interactor on each call, so this scoping is
      // what makes the screens share one; without it every view model would get its own.
      this.cardBindingInteractorProvider = scoped(activity::cardBindingInteractor);
    }

    @Override
    public AddCardViewModel.Factory getAddCardViewModelFactory() {
      SessionComponentImpl session = activity.sessionComponentImpl;
      // Validation, network image and formatter each get their own network checker; the cards, NFC
      // and hint helpers are built per view model.
      return AddCardViewModel_Factory_Impl.create(AddCardViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider, cardBindingInteractorProvider,
          activity::validationFacade, () -> new NetworkImageFacade(activity.cardNetworkChecker()),
          () -> new CardNumberFormatter(activity.cardNetworkChecker()), ExpirationDateFormatter::new,
          ExpirationDateParser::new, session::getCardsUseCase, activity::isNfcSupportedAndRequiredUseCase,
          activity::popupNfcHintCache)).get();
    }

    @Override
    public AddCardViewModelGraph.Factory getAddCardViewModelGraph() {
      return AddCardViewModelGraph_Factory_Impl.create(AddCardViewModelGraph_Factory.create(
          activity.routerProvider, cardBindingInteractorProvider)).get();
    }

    @Override
    public BackedFeedBackViewModel.Factory getBackedFeedBackViewModelFactory() {
      // Feedback reads user details and variant screens through per-view-model providers.
      return BackedFeedBackViewModel_Factory_Impl.create(BackedFeedBackViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider, cardBindingInteractorProvider,
          activity.sessionComponentImpl::getUserDetailsUseCase, activity::variantScreensProvider)).get();
    }

    @Override
    public AddCardConfirm3DSViewModel.Factory getAddCardConfirm3DSViewModelFactory() {
      return AddCardConfirm3DSViewModel_Factory_Impl.create(AddCardConfirm3DSViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, cardBindingInteractorProvider,
          activity.sdkComponentImpl.webViewFacadeProvider, activity.routerProvider)).get();
    }
  }

  /**
   * One continuous card input flow: its screens share the binding in progress.
   */
  private static final class ContinuousVariantComponentImpl implements ContinuousVariantComponent {
    private final YPayActivityComponentImpl activity;

    /**
     * Same sharing as the card binding graph but in a separate graph, so a continuous flow and a
     * card binding flow never share an interactor.
     */
    private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private ContinuousVariantComponentImpl(YPayActivityComponentImpl activity) {
      this.activity = activity;
      this.cardBindingInteractorProvider = scoped(activity::cardBindingInteractor);
    }

    @Override
    public CardInputViewModel.Factory getCardInputViewModelFactory() {
      SessionComponentImpl session = activity.sessionComponentImpl;
      // Unlike add card, continuous card input also gets user details and the show-legal use case.
      return CardInputViewModel_Factory_Impl.create(CardInputViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider, cardBindingInteractorProvider,
          activity::validationFacade, () -> new NetworkImageFacade(activity.cardNetworkChecker()),
          () -> new CardNumberFormatter(activity.cardNetworkChecker()), ExpirationDateFormatter::new,
          ExpirationDateParser::new, session::getCardsUseCase, session::getUserDetailsUseCase, session::showLegalUseCase,
          activity::isNfcSupportedAndRequiredUseCase, activity::popupNfcHintCache)).get();
    }

    @Override
    public FeedBackViewModel.Factory getFeedBackViewModelFactory() {
      return FeedBackViewModel_Factory_Impl.create(FeedBackViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider, cardBindingInteractorProvider,
          activity.sessionComponentImpl::getUserDetailsUseCase, activity::variantScreensProvider)).get();
    }

    @Override
    public CardContinuousVariant3DSViewModel.Factory getCard3DSViewModelFactory() {
      // The shared-screens setup is passed as a method reference, so each view model gets a new
      // empty setup object.
      return CardContinuousVariant3DSViewModel_Factory_Impl.create(CardContinuousVariant3DSViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, cardBindingInteractorProvider,
          activity.sdkComponentImpl.webViewFacadeProvider, VariantPropertiesModule.Companion::provideSharedScreensSetup,
          activity.sessionComponentImpl.metricaProvider, activity.routerProvider)).get();
    }

    @Override
    public CardInputContinuousViewModelGraph.Factory getCardInputContinuousViewModelGraph() {
      return CardInputContinuousViewModelGraph_Factory_Impl.create(CardInputContinuousViewModelGraph_Factory.create(
          cardBindingInteractorProvider, activity.routerProvider)).get();
    }
  }

  /**
   * One return card input flow: its screens share the binding in progress.
   */
  private static final class ReturnVariantComponentImpl implements ReturnVariantComponent {
    private final YPayActivityComponentImpl activity;

    private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private ReturnVariantComponentImpl(YPayActivityComponentImpl activity) {
      this.activity = activity;
      // One interactor per return graph, separate from the continuous and card binding graphs.
      this.cardBindingInteractorProvider = scoped(activity::cardBindingInteractor);
    }

    @Override
    public CardInputReturnVariantViewModel.Factory getCardInputViewModelFactory() {
      SessionComponentImpl session = activity.sessionComponentImpl;
      // Same arguments as continuous card input, for the return variant's view model.
      return CardInputReturnVariantViewModel_Factory_Impl.create(CardInputReturnVariantViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider, cardBindingInteractorProvider,
          activity::validationFacade, () -> new NetworkImageFacade(activity.cardNetworkChecker()),
          () -> new CardNumberFormatter(activity.cardNetworkChecker()), ExpirationDateFormatter::new,
          ExpirationDateParser::new, session::getCardsUseCase, session::getUserDetailsUseCase, session::showLegalUseCase,
          activity::isNfcSupportedAndRequiredUseCase, activity::popupNfcHintCache)).get();
    }

    @Override
    public ReturnVariantFeedBackViewModel.Factory getAddCardBackedFeedBackViewModel() {
      return ReturnVariantFeedBackViewModel_Factory_Impl.create(ReturnVariantFeedBackViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider, cardBindingInteractorProvider,
          activity.sessionComponentImpl::getUserDetailsUseCase, activity::variantScreensProvider)).get();
    }

    @Override
    public CardReturnVariant3DSViewModel.Factory getAddCard3DSViewModelFactory() {
      // A plain lambda factory: each call reads all five providers then, so every view model it
      // creates gets this graph's one interactor and the activity's router.
      return () -> new CardReturnVariant3DSViewModel(activity.sdkComponentImpl.storeConfigProvider.get(),
          cardBindingInteractorProvider.get(), activity.sdkComponentImpl.webViewFacadeProvider.get(),
          activity.sessionComponentImpl.metricaProvider.get(), activity.routerProvider.get());
    }

    @Override
    public CardInputReturnVariantViewModelGraph.Factory getCardInputReturnVariantViewModelGraph() {
      return CardInputReturnVariantViewModelGraph_Factory_Impl.create(CardInputReturnVariantViewModelGraph_Factory.create(
          cardBindingInteractorProvider, activity.routerProvider)).get();
    }
  }

  /**
   * Card list graph with no scoped state: every dependency comes from the activity or session.
   */
  private static final class CardListComponentImpl implements CardListComponent {
    private final YPayActivityComponentImpl activity;

    private CardListComponentImpl(YPayActivityComponentImpl activity) {
      this.activity = activity;
    }

    @Override
    public CardListViewModel.Factory getCardListViewModelFactory() {
      SessionComponentImpl session = activity.sessionComponentImpl;
      // Card selection goes through UpdateCardIdSettingsUseCase over the session settings
      // repository, which the default-card use case also receives.
      return CardListViewModel_Factory_Impl.create(CardListViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider, session::getCardsUseCase,
          () -> new SelectCardUseCase(session.dispatchers(), new UpdateCardIdSettingsUseCase(session.dispatchers(), session.userSettingsRepositoryProvider.get())),
          () -> new GetCurrentCardsSizeUseCase(session.dispatchers(), session.cardsRepositoryProvider.get()))).get();
    }
  }

  /**
   * The auth view model's state lives in the session graph, so a new auth graph sees the same
   * contract as the last one.
   */
  private static final class AuthComponentImpl implements AuthComponent {
    private final YPayActivityComponentImpl activity;

    private AuthComponentImpl(YPayActivityComponentImpl activity) {
      this.activity = activity;
    }

    @Override
    public AuthViewModel.Factory getAuthViewModelFactory() {
      SessionComponentImpl session = activity.sessionComponentImpl;
      // authFacadeProvider and authResultContractProvider are one provider, so the view model gets
      // the same object under both types.
      return AuthViewModel_Factory_Impl.create(AuthViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider, session.metricaProvider,
          activity.authScreenSetupProvider, session.authFacadeProvider, session.authResultContractProvider)).get();
    }

    @Override
    public YandexAuthSdk getAuthSdk() {
      // A new auth SDK object per call, built from the context BaseDeps returns at that moment.
      return AuthModule_ProvideAuthSdkFactory.provideAuthSdk(activity.sdkComponentImpl.contextProvider.get());
    }
  }

  private static final class NfcScannerComponentImpl implements NfcScannerComponent {
    private final YPayActivityComponentImpl activity;

    private NfcScannerComponentImpl(YPayActivityComponentImpl activity) {
      this.activity = activity;
    }

    @Override
    public NfcScannerViewModel.Factory getNfcScannerViewModelFactory() {
      // The NFC scanner only gets routing and metrica.
      return NfcScannerViewModel_Factory_Impl.create(NfcScannerViewModel_Factory.create(
          activity.routerProvider, activity.sessionComponentImpl.metricaProvider)).get();
    }
  }

  private static final class CartComponentImpl implements CartComponent {
    private final YPayActivityComponentImpl activity;

    private CartComponentImpl(YPayActivityComponentImpl activity) {
      this.activity = activity;
    }

    @Override
    public CartViewModel.Factory getCartViewModelFactory() {
      // The cart info flow reads the activity's scoped CartInfoRepository, the same one both
      // payment-details use cases receive.
      return CartViewModel_Factory_Impl.create(CartViewModel_Factory.create(activity.routerProvider,
          activity.sdkComponentImpl.storeConfigProvider,
          GetCartInfoFlowUseCase_Factory.create(activity.sdkComponentImpl.coroutineDispatchersProvider,
              activity.cartInfoRepositoryProvider))).get();
    }
  }

  private static final class CashbackInfoComponentImpl implements CashbackInfoComponent {
    private final YPayActivityComponentImpl activity;

    private CashbackInfoComponentImpl(YPayActivityComponentImpl activity) {
      this.activity = activity;
    }

    @Override
    public CashbackInfoViewModel.Factory getCashbackInfoViewModelFactory() {
      // Cashback limits come from the session's cashback repository, which both payment-details
      // use cases also receive.
      return CashbackInfoViewModel_Factory_Impl.create(CashbackInfoViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider,
          () -> new GetCashbackLimitsUseCase(activity.sessionComponentImpl.cashbackRepositoryProvider.get()))).get();
    }
  }

  private static final class ExternalLinkComponentImpl implements ExternalLinkComponent {
    private final YPayActivityComponentImpl activity;

    private ExternalLinkComponentImpl(YPayActivityComponentImpl activity) {
      this.activity = activity;
    }

    @Override
    public ExternalLinkViewModel.Factory getExternalLinkViewModelFactory() {
      // External links need only the store config and the router.
      return ExternalLinkViewModel_Factory_Impl.create(ExternalLinkViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider)).get();
    }
  }

  private static final class BillingContactsComponentImpl implements BillingContactsComponent {
    private final YPayActivityComponentImpl activity;

    private BillingContactsComponentImpl(YPayActivityComponentImpl activity) {
      this.activity = activity;
    }

    @Override
    public BillingContactListViewModel.Factory getBillingContactListViewModelFactory() {
      SessionComponentImpl session = activity.sessionComponentImpl;
      // Selection goes through UpdateBillingIdSettingsUseCase over the session settings
      // repository; the mutability use case gets only the general contacts repository, not the
      // billing one.
      return BillingContactListViewModel_Factory_Impl.create(BillingContactListViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider,
          () -> new GetBillingContactsFlowUseCase(session.dispatchers(), session.billingContactsRepositoryProvider.get()),
          () -> new IsBillingContactMutableUseCase(session.contactsRepositoryProvider.get()),
          () -> new SelectBillingContactUseCase(session.dispatchers(), session.billingContactsRepositoryProvider.get(),
              new UpdateBillingIdSettingsUseCase(session.dispatchers(), session.userSettingsRepositoryProvider.get())))).get();
    }

    @Override
    public EditContactViewModel.Factory getEditContactViewModelFactory() {
      SessionComponentImpl session = activity.sessionComponentImpl;
      // Create, remove and update each get the pay API and both contact repositories; the email
      // and phone validators come from no-argument constructors, a new one per view model.
      return EditContactViewModel_Factory_Impl.create(EditContactViewModel_Factory.create(
          activity.sdkComponentImpl.storeConfigProvider, activity.routerProvider, session.metricaProvider,
          () -> new CreateContactUseCase(session.dispatchers(), session.yPayApiProvider.get(),
              session.contactsRepositoryProvider.get(), session.billingContactsRepositoryProvider.get()),
          () -> new RemoveContactUseCase(session.dispatchers(), session.yPayApiProvider.get(),
              session.contactsRepositoryProvider.get(), session.billingContactsRepositoryProvider.get()),
          () -> new UpdateContactUseCase(session.dispatchers(), session.yPayApiProvider.get(),
              session.contactsRepositoryProvider.get(), session.billingContactsRepositoryProvider.get()),
          () -> new GetCurrentRequiredFieldsUseCase(session.dispatchers(), session.requiredFieldsRepositoryProvider.get()),
          ValidateEmailUseCase::new, ValidatePhoneUseCase::new)).get();
    }
  }
}
