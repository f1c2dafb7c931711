/*
 * Adapts the companion method that builds an ImageLoader to Dagger's Factory interface. On every
 * call, get() takes a Context from the injected provider and passes it to the static
 * provideImageLoader, which delegates to BaseComponentsModule.Companion.
 */
package com.yandex.pay.base.di;

import android.content.Context;

import com.yandex.pay.base.utils.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseComponentsModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  public BaseComponentsModule_Companion_ProvideImageLoaderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(contextProvider.get());
  }

  public static BaseComponentsModule_Companion_ProvideImageLoaderFactory create(
      Provider<Context> contextProvider) {
    return new BaseComponentsModule_Companion_ProvideImageLoaderFactory(contextProvider);
  }

  public static ImageLoader provideImageLoader(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null ImageLoader
    // never reaches the graph.
    return Preconditions.checkNotNullFromProvides(BaseComponentsModule.Companion.provideImageLoader(context));
  }
}
