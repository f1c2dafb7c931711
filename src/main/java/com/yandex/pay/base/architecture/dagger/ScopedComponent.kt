/*
 * Keeps injected components alive across configuration changes by storing them in a
 * ComponentHolder view model in the owner's store. The lazy delegate finds the holder on first
 * read, then gets or creates the component under its class name. As a result, the producer runs at
 * most once per owner and type until the store is cleared.
 */
package com.yandex.pay.base.architecture.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A component kept in this owner's view model store: built once by [producer] and shared by every
 * caller asking the same owner for the same component type, until the owner is cleared.
 */
public inline fun <reified T : Any> ViewModelStoreOwner.scopedComponent(noinline producer: () -> T): Lazy<T> =
    scopedComponent(this, producer)

@JvmName("ownerScopedComponent")
public inline fun <reified T : Any> scopedComponent(owner: ViewModelStoreOwner, noinline producer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { ComponentHolder.of(owner).get(T::class.java.name, producer) }

@PublishedApi
internal class ComponentHolder : ViewModel() {

    private val components = HashMap<String, Any>()

    /**
     * The key is a class name, so all requests for one type on one owner share one instance.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: String, producer: () -> T): T = components.getOrPut(key, producer) as T

    companion object {
        private val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ComponentHolder() as T
        }

        /**
         * ViewModelProvider returns the existing holder for this store, or builds one with the
         * factory above.
         */
        fun of(owner: ViewModelStoreOwner): ComponentHolder =
            ViewModelProvider(owner.viewModelStore, factory)[ComponentHolder::class.java]
    }
}
