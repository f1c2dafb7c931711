/*
 * Sets a fragment's shared-element enter transition by orientation. Landscape gets
 * BottomLandscapeTransition. Portrait gets BottomEnterTransition, which is given an activity
 * lookup and the container and coordinator ids.
 */
package com.yandex.pay.core.navigation.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.yandex.pay.core.design.bottomsheet.transaction.BottomEnterTransition
import com.yandex.pay.core.design.bottomsheet.transaction.BottomLandscapeTransition
import com.yandex.pay.core.design.extensions.isLandscape

/**
 * The sheet slides between screens; in portrait its container also follows the new screen's
 * height, up to the coordinator's.
 */
public fun Fragment.animationSharedElement(@IdRes containerId: Int, @IdRes coordinatorId: Int) {
    // Orientation is read once, at the call, so a later rotation keeps this transition until the
    // function is called again.
    sharedElementEnterTransition = if (resources.isLandscape()) {
        BottomLandscapeTransition()
    } else {
        // requireActivity is passed as a function reference, so the activity is looked up when the
        // transition uses it, not at this call.
        BottomEnterTransition(
            activityResolver = ::requireActivity,
            containerId = containerId,
            coordinatorId = coordinatorId,
        )
    }
}
