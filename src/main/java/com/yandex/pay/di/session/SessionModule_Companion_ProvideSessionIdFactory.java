/*
 * Provides a SessionId by obtaining a SessionIdGenerator from its provider and passing it to
 * SessionModule.Companion.provideSessionId, rejecting a null result.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.session.SessionIdGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionModule_Companion_ProvideSessionIdFactory implements Factory<SessionId> {
  private final Provider<SessionIdGenerator> sessionIdGeneratorProvider;

  public SessionModule_Companion_ProvideSessionIdFactory(
      Provider<SessionIdGenerator> sessionIdGeneratorProvider) {
    this.sessionIdGeneratorProvider = sessionIdGeneratorProvider;
  }

  @Override
  public SessionId get() {
    // The module method runs on every get(), so whether repeated calls yield the same SessionId
    // depends on that method and on any scope applied around this factory.
    return provideSessionId(sessionIdGeneratorProvider.get());
  }

  public static SessionModule_Companion_ProvideSessionIdFactory create(
      Provider<SessionIdGenerator> sessionIdGeneratorProvider) {
    // Only stores the provider; nothing is resolved until get() runs.
    return new SessionModule_Companion_ProvideSessionIdFactory(sessionIdGeneratorProvider);
  }

  public static SessionId provideSessionId(SessionIdGenerator sessionIdGenerator) {
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideSessionId(sessionIdGenerator));
  }
}
