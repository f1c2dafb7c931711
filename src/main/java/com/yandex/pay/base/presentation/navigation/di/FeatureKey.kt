package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * Key of a flow in the router's map of destinations.
 */
@MapKey
public annotation class FeatureKey(val value: KClass<out FeaturesGraph>)
