/*
 * Animates a view property described by a sealed type. Only height exists, driven by an int
 * ValueAnimator with its default duration.
 */
package com.yandex.pay.core.design.animations

import android.animation.ValueAnimator
import android.view.View

public sealed interface ValueAnimationProperty {
    public data class Height(val from: Int, val to: Int) : ValueAnimationProperty
}

/**
 * Animates the property from its first value to its second; the view keeps the last value.
 */
public fun View.valueAnimation(property: ValueAnimationProperty) {
    when (property) {
        is ValueAnimationProperty.Height -> ValueAnimator.ofInt(property.from, property.to).apply {
            // Assigning layoutParams back makes the view request a new layout, so each frame's
            // height takes effect.
            addUpdateListener { animator ->
                layoutParams = layoutParams.apply { height = animator.animatedValue as Int }
            }
        }.start()
    }
}
