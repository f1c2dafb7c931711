/*
 * Builds a SessionEventsHandlerImpl from a MiddlewareBinder provider. The provider is stored at
 * construction and read only when get() runs. get() then goes through newInstance(), which callers
 * holding a binder already can also call directly.
 */
package com.yandex.pay.domain.usecases.session;

import com.yandex.pay.base.data.middleware.MiddlewareBinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionEventsHandlerImpl_Factory implements Factory<SessionEventsHandlerImpl> {
  private final Provider<MiddlewareBinder> middlewareBinderProvider;

  public SessionEventsHandlerImpl_Factory(Provider<MiddlewareBinder> middlewareBinderProvider) {
    this.middlewareBinderProvider = middlewareBinderProvider;
  }

  @Override
  public SessionEventsHandlerImpl get() {
    // Asks the provider anew on every call and always constructs a fresh handler.
    return newInstance(middlewareBinderProvider.get());
  }

  public static SessionEventsHandlerImpl_Factory create(
      Provider<MiddlewareBinder> middlewareBinderProvider) {
    return new SessionEventsHandlerImpl_Factory(middlewareBinderProvider);
  }

  public static SessionEventsHandlerImpl newInstance(MiddlewareBinder middlewareBinder) {
    return new SessionEventsHandlerImpl(middlewareBinder);
  }
}
