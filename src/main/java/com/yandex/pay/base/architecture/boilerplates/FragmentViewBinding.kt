/*
 * Property delegates that give a fragment its view binding, built by the given bind function and
 * cached. Each read compares the cached binding's root with the fragment's current view. A view
 * made again after the old one was destroyed therefore never gets the old binding.
 */
package com.yandex.pay.base.architecture.boilerplates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding of the fragment's current view; read it only while the view exists.
 */
public fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    viewBinding(this, bind)

@JvmName("fragmentViewBinding")
public fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBinding(fragment, bind)

private class FragmentViewBinding<T : ViewBinding>(
    private val fragment: Fragment,
    private val bind: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView throws when no view exists, such as before onCreateView or after
        // onDestroyView.
        val view = fragment.requireView()
        // A view made again after the old one was destroyed gets a new binding.
        return binding?.takeIf { it.root === view } ?: bind(view).also { binding = it }
    }
}
