/*
 * Locks a view by removing its clickability and switching the enabled flag of the view and every
 * descendant together.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * A locked view takes no clicks, and neither it nor anything inside it is enabled.
 */
public fun View.setLocked(isLocked: Boolean) {
    isClickable = !isLocked
    setEnabledWithChildren(!isLocked)
}

private fun View.setEnabledWithChildren(enabled: Boolean) {
    isEnabled = enabled
    // Recurses through the whole subtree, so unlocking enables every descendant, including ones
    // that were disabled before the lock.
    if (this is ViewGroup) children.forEach { it.setEnabledWithChildren(enabled) }
}
