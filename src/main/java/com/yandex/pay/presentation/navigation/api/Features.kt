/*
 * Empty marker interfaces: only their class objects are used, as map keys for destinations and as
 * targets for restartFlow.
 */
package com.yandex.pay.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

// The keys under which the router finds each flow of the payment activity.

public interface AuthorizationFeature : FeaturesGraph

public interface CheckOutWebViewFeature : FeaturesGraph

public interface OneButtonPaymentFeature : FeaturesGraph

public interface PaymentFeature : FeaturesGraph
