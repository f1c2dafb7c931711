/*
 * Checks the base Dagger component. Within one component each binding is created once and then
 * reused, while a second component from the factory has its own instances. BaseDepsProvider
 * returns the same deps on repeated calls, built on the application context.
 */
package com.yandex.pay.base.di

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaggerBaseComponentTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun factoryHandsOutOneScopedInstanceOfEachBinding() {
        val component = DaggerBaseComponent.factory().create(context)

        assertSame(component.coroutineDispatchers, component.coroutineDispatchers)
        assertSame(component.coroutineScopes, component.coroutineScopes)
        assertSame(component.storeConfig, component.storeConfig)
        assertSame(component.metricaReporter, component.metricaReporter)
        assertSame(component.imageLoader, component.imageLoader)
        // The context given to the factory is exposed unchanged.
        assertSame(context, component.context)

        val other = DaggerBaseComponent.factory().create(context)
        // Scoping is per component, so two components do not share these instances.
        assertNotSame(component.storeConfig, other.storeConfig)
        assertNotSame(component.coroutineScopes, other.coroutineScopes)
    }

    @Test
    fun providerKeepsOneComponentOnAnApplicationContext() {
        val deps = BaseDepsProvider.getBaseDeps(context)

        assertSame(deps, BaseDepsProvider.getBaseDeps(context))
        // The provider stores the application context, so it equals its own applicationContext.
        assertSame(deps.context.applicationContext, deps.context)
    }
}
