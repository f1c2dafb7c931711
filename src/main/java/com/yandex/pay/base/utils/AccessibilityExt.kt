/*
 * Helpers for view accessibility: move screen-reader focus to a view, report a chosen class name
 * or custom node info through a replacement accessibility delegate, lock a view while keeping it
 * non-clickable, and space out a string's characters so each is read separately.
 */
package com.yandex.pay.base.utils

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.yandex.pay.base.presentation.views.extentions.setLocked

/**
 * Focus is requested before the selected event is sent, and the view is returned so calls can be
 * chained.
 */
public fun View.accessibilityFocus(): View {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)

    return this
}

/**
 * The new delegate replaces any existing one, so between this and setAccessibilityNodeClassInfo
 * only the later call on a view takes effect.
 */
public fun View.setAccessibilityNodeClass(clazz: Class<out View>) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                // The default node info is filled first and then only the class name is
                // overwritten.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = clazz.name
            }
        }
    )
}

public fun View.setAccessibilityNodeClassInfo(
    infoFun: (info: AccessibilityNodeInfoCompat) -> Unit
) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                infoFun(info)
            }
        }
    )
}

/**
 * The flag is set after setLocked, so the view always ends non-clickable, whatever setLocked
 * leaves.
 */
public fun View.setLockedButAlwaysDisableIsClickable(isLocked: Boolean) {
    this.setLocked(isLocked)

    this.isClickable = false
}

/**
 * Each character becomes its own token, e.g. "1234" gives "1 2 3 4", and an empty string gives an
 * empty string.
 */
public fun String.spellOut(): String = toList().joinToString(" ")
