/*
 * Looks up a host of a given type by climbing a fragment's parent fragments first and then
 * checking its activity.
 */
package com.yandex.pay.base.architecture.boilerplates

import androidx.fragment.app.Fragment

public object ComponentFinder {

    /**
     * The nearest parent fragment, else the activity, that is a [clazz].
     */
    public fun <T> find(clazz: Class<T>, fragment: Fragment): T {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (clazz.isInstance(parent)) return clazz.cast(parent)
            parent = parent.parentFragment
        }
        // requireActivity throws if the fragment is detached, before any lookup error is raised.
        val activity = fragment.requireActivity()
        if (clazz.isInstance(activity)) return clazz.cast(activity)
        // Reached when neither a parent nor the activity matches; error throws
        // IllegalStateException.
        error("No ${clazz.name} hosts $fragment")
    }
}
