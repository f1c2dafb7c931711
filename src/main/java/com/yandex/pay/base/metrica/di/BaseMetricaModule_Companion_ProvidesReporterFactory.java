/*
 * Adapts the companion method that builds an IReporter to Dagger's Factory interface. On each
 * call, get() reads a Context from its provider and passes it to the static providesReporter,
 * which delegates to BaseMetricaModule.Companion.
 */
package com.yandex.pay.base.metrica.di;

import android.content.Context;

import com.yandex.metrica.IReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseMetricaModule_Companion_ProvidesReporterFactory implements Factory<IReporter> {
  private final Provider<Context> contextProvider;

  public BaseMetricaModule_Companion_ProvidesReporterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IReporter get() {
    return providesReporter(contextProvider.get());
  }

  public static BaseMetricaModule_Companion_ProvidesReporterFactory create(
      Provider<Context> contextProvider) {
    return new BaseMetricaModule_Companion_ProvidesReporterFactory(contextProvider);
  }

  public static IReporter providesReporter(Context context) {
    // Throws if the module method yields null, so callers of get() never receive a null reporter.
    return Preconditions.checkNotNullFromProvides(BaseMetricaModule.Companion.providesReporter(context));
  }
}
