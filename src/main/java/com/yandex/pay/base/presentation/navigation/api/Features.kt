/*
 * Declares empty marker interfaces that extend FeaturesGraph. None has members; only their class
 * objects matter. They serve as FeatureKey values, under which the di modules bind each flow's
 * destination into one map.
 */
package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

// The keys under which the router finds each flow of base.presentation.

public interface AddCardFeature : FeaturesGraph

public interface BillingContactsFeature : FeaturesGraph

public interface CardBindingContinuousFeature : FeaturesGraph

public interface CardBindingReturnFeature : FeaturesGraph

public interface CardListFeature : FeaturesGraph

public interface CartFeature : FeaturesGraph

public interface CashbackFeature : FeaturesGraph

public interface ChangeAuthorizedUserFeature : FeaturesGraph

public interface ExternalLinkFeature : FeaturesGraph

public interface NFCScannerFeature : FeaturesGraph
