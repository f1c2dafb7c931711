/*
 * Lazily creates one BaseComponent per process and hands it out either as BaseDeps or as the full
 * component. Double-checked locking on a volatile field ensures that concurrent first calls build
 * it only once.
 */
package com.yandex.pay.base.di

import android.content.Context

public object BaseDepsProvider {
    @Volatile
    private var sdkComponent: BaseComponent? = null

    public fun getBaseDeps(context: Context): BaseDeps {
        return getComponent(context)
    }

    internal fun getComponent(context: Context): BaseComponent {
        // Fast path without locking: the volatile field makes a component published by another
        // thread visible here.
        sdkComponent?.let { return it }

        synchronized(this@BaseDepsProvider) {
            // Checked again under the lock, because another thread may have built the component
            // between the first check and entering the block.
            sdkComponent?.let { return it }

            return buildComponent(context)
                .also { sdkComponent = it }
        }
    }

    /**
     * Only the application context is passed on, so a caller's Activity context is not held by the
     * process-wide component.
     */
    private fun buildComponent(context: Context): BaseComponent {
        return DaggerBaseComponent.factory()
            .create(context.applicationContext)
    }
}
