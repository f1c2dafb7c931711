/*
 * Visibility helpers for views. show and hide switch instantly between VISIBLE and GONE, while the
 * animated pair fade over one shared duration.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.transition.TransitionManager

public fun View.getCompatDrawable(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

public fun View.show() {
    visibility = View.VISIBLE
}

public fun View.hide() {
    visibility = View.GONE
}

public fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

/**
 * Fades the view in from its current alpha.
 */
public fun View.showAnimated() {
    // The view becomes visible before the fade starts, so a view left at alpha 0 fades in; at
    // alpha 1 no change is seen.
    show()
    animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
}

/**
 * Fades the view out, then hides it with its alpha restored, so a later [show] makes it visible.
 */
public fun View.hideAnimated() {
    // The view stays visible during the fade and only turns GONE in the end action, so the
    // surrounding layout reflows once the fade finishes.
    animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction {
        hide()
        alpha = 1f
    }.start()
}

/**
 * Animates the layout changes made to this view group before its next layout pass.
 */
public fun View.runLayoutChangesAnimation() {
    (this as? ViewGroup)?.let(TransitionManager::beginDelayedTransition)
}

/**
 * Duration in milliseconds shared by both fades.
 */
private const val ANIMATION_DURATION = 200L
