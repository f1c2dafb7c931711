/*
 * Builds the base dependency graph from a single Context. factory() returns a Factory whose
 * create() checks the context and constructs BaseComponentImpl, which wires every provider once in
 * initialize(). Dispatchers, scopes, store config, reporter and image loader are each wrapped in
 * DoubleCheck, so each getter returns one shared instance per component. The context is returned
 * exactly as given.
 */
package com.yandex.pay.base.di;

import android.content.Context;

import com.yandex.metrica.IReporter;
import com.yandex.pay.base.metrica.di.BaseMetricaModule_Companion_ProvidesReporterFactory;
import com.yandex.pay.base.utils.ImageLoader;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig_Factory;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers_Factory;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseComponent {
  private DaggerBaseComponent() {
  }

  public static BaseComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BaseComponent.Factory {
    @Override
    public BaseComponent create(Context context) {
      // Rejects a null context at creation time; otherwise the failure would only appear later,
      // when a provider first asks for the context.
      Preconditions.checkNotNull(context);
      return new BaseComponentImpl(context);
    }
  }

  private static final class BaseComponentImpl implements BaseComponent {
    private final BaseComponentImpl baseComponentImpl = this;

    private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    private Provider<DefaultCoroutineScopes> defaultCoroutineScopesProvider;

    private Provider<CoroutineScopes> coroutineScopesProvider;

    private Provider<DefaultStoreConfig> defaultStoreConfigProvider;

    private Provider<StoreConfig> storeConfigProvider;

    private Provider<Context> contextProvider;

    private Provider<IReporter> providesReporterProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    private BaseComponentImpl(Context contextParam) {

      initialize(contextParam);

    }

    /**
     * The order of assignments matters because each factory captures the provider object passed to
     * it. The dispatchers provider must be assigned before the scopes and store-config factories
     * are created, or those factories would hold null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Context contextParam) {
      this.coroutineDispatchersProvider = DoubleCheck.provider((Provider) DefaultCoroutineDispatchers_Factory.create());
      // This provider is left unscoped here; the next line wraps it in DoubleCheck, and every
      // scopes instance is built from the single cached dispatchers instance.
      this.defaultCoroutineScopesProvider = DefaultCoroutineScopes_Factory.create(coroutineDispatchersProvider);
      this.coroutineScopesProvider = DoubleCheck.provider((Provider) defaultCoroutineScopesProvider);
      this.defaultStoreConfigProvider = DefaultStoreConfig_Factory.create(coroutineScopesProvider, coroutineDispatchersProvider);
      this.storeConfigProvider = DoubleCheck.provider((Provider) defaultStoreConfigProvider);
      // InstanceFactory returns the same Context object on each get(), so it needs no DoubleCheck.
      this.contextProvider = InstanceFactory.create(contextParam);
      // The reporter and image loader are built lazily on the first getter call and then cached
      // for the life of this component.
      this.providesReporterProvider = DoubleCheck.provider(BaseMetricaModule_Companion_ProvidesReporterFactory.create(contextProvider));
      this.provideImageLoaderProvider = DoubleCheck.provider(BaseComponentsModule_Companion_ProvideImageLoaderFactory.create(contextProvider));
    }

    @Override
    public CoroutineDispatchers getCoroutineDispatchers() {
      return coroutineDispatchersProvider.get();
    }

    @Override
    public CoroutineScopes getCoroutineScopes() {
      return coroutineScopesProvider.get();
    }

    @Override
    public StoreConfig getStoreConfig() {
      return storeConfigProvider.get();
    }

    @Override
    public Context getContext() {
      return contextProvider.get();
    }

    @Override
    public IReporter getMetricaReporter() {
      return providesReporterProvider.get();
    }

    @Override
    public ImageLoader getImageLoader() {
      return provideImageLoaderProvider.get();
    }
  }
}
