/*
 * Builds ValidationFacade objects for Dagger from six injected sources: a card network pattern
 * checker plus validators for number length, Luhn check, expiry date presence, expiry date and CVV
 * length. The providers are stored at construction and only read in get, so each get call pulls a
 * current instance from every provider, in a fixed order, and passes them to newInstance. Unlike
 * the argument-free validator factories, this factory is not a singleton; each create call builds
 * a new one.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationFacade_Factory implements Factory<ValidationFacade> {
  /**
   * Holding providers defers resolution until get, so each facade receives whatever instance its
   * provider returns at that moment.
   */
  private final Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider;

  private final Provider<NumberLengthValidator> numberLengthValidatorProvider;

  private final Provider<LuhnValidator> luhnValidatorProvider;

  private final Provider<ExpiryDateNonEmptyValidator> expiryDateNonEmptyValidatorProvider;

  private final Provider<ExpiryDateValidator> expiryDateValidatorProvider;

  private final Provider<CvvLengthValidator> cvvLengthValidatorProvider;

  public ValidationFacade_Factory(
      Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider,
      Provider<NumberLengthValidator> numberLengthValidatorProvider,
      Provider<LuhnValidator> luhnValidatorProvider,
      Provider<ExpiryDateNonEmptyValidator> expiryDateNonEmptyValidatorProvider,
      Provider<ExpiryDateValidator> expiryDateValidatorProvider,
      Provider<CvvLengthValidator> cvvLengthValidatorProvider) {
    this.cardNetworkCheckerProvider = cardNetworkCheckerProvider;
    this.numberLengthValidatorProvider = numberLengthValidatorProvider;
    this.luhnValidatorProvider = luhnValidatorProvider;
    this.expiryDateNonEmptyValidatorProvider = expiryDateNonEmptyValidatorProvider;
    this.expiryDateValidatorProvider = expiryDateValidatorProvider;
    this.cvvLengthValidatorProvider = cvvLengthValidatorProvider;
  }

  @Override
  public ValidationFacade get() {
    // Providers are invoked left to right in constructor-argument order; if any one throws, no
    // facade is built.
    return newInstance(cardNetworkCheckerProvider.get(), numberLengthValidatorProvider.get(), luhnValidatorProvider.get(), expiryDateNonEmptyValidatorProvider.get(), expiryDateValidatorProvider.get(), cvvLengthValidatorProvider.get());
  }

  public static ValidationFacade_Factory create(
      Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider,
      Provider<NumberLengthValidator> numberLengthValidatorProvider,
      Provider<LuhnValidator> luhnValidatorProvider,
      Provider<ExpiryDateNonEmptyValidator> expiryDateNonEmptyValidatorProvider,
      Provider<ExpiryDateValidator> expiryDateValidatorProvider,
      Provider<CvvLengthValidator> cvvLengthValidatorProvider) {
    return new ValidationFacade_Factory(cardNetworkCheckerProvider, numberLengthValidatorProvider, luhnValidatorProvider, expiryDateNonEmptyValidatorProvider, expiryDateValidatorProvider, cvvLengthValidatorProvider);
  }

  /**
   * Argument order must match the ValidationFacade constructor exactly, since get passes the
   * resolved values by position.
   */
  public static ValidationFacade newInstance(CardNetworkWithPatternChecker cardNetworkChecker,
      NumberLengthValidator numberLengthValidator, LuhnValidator luhnValidator,
      ExpiryDateNonEmptyValidator expiryDateNonEmptyValidator,
      ExpiryDateValidator expiryDateValidator, CvvLengthValidator cvvLengthValidator) {
    return new ValidationFacade(cardNetworkChecker, numberLengthValidator, luhnValidator, expiryDateNonEmptyValidator, expiryDateValidator, cvvLengthValidator);
  }
}
