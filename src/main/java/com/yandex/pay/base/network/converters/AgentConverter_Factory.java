/*
 * Supplies AgentConverter instances to the dependency graph by constructor injection. The two
 * providers hold the transfer-operator and payments-operator converters. get() asks each provider
 * for an instance and passes both to newInstance. create() only wraps the providers, so the
 * component can build the factory without constructing anything yet.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgentConverter_Factory implements Factory<AgentConverter> {
  private final Provider<TransferOperatorConverter> transferOperatorConverterProvider;

  private final Provider<PaymentsOperatorConverter> paymentsOperatorConverterProvider;

  public AgentConverter_Factory(
      Provider<TransferOperatorConverter> transferOperatorConverterProvider,
      Provider<PaymentsOperatorConverter> paymentsOperatorConverterProvider) {
    this.transferOperatorConverterProvider = transferOperatorConverterProvider;
    this.paymentsOperatorConverterProvider = paymentsOperatorConverterProvider;
  }

  @Override
  public AgentConverter get() {
    // Nothing is cached here: each call builds a new AgentConverter. Whether its dependencies are
    // shared depends on how the providers passed to create() are scoped.
    return newInstance(transferOperatorConverterProvider.get(), paymentsOperatorConverterProvider.get());
  }

  public static AgentConverter_Factory create(
      Provider<TransferOperatorConverter> transferOperatorConverterProvider,
      Provider<PaymentsOperatorConverter> paymentsOperatorConverterProvider) {
    return new AgentConverter_Factory(transferOperatorConverterProvider, paymentsOperatorConverterProvider);
  }

  public static AgentConverter newInstance(TransferOperatorConverter transferOperatorConverter,
      PaymentsOperatorConverter paymentsOperatorConverter) {
    return new AgentConverter(transferOperatorConverter, paymentsOperatorConverter);
  }
}
