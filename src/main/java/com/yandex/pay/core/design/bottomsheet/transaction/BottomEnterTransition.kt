/*
 * Animates a fragment swap in a bottom sheet: it plays animators inflated from resources on the
 * outgoing and incoming views while resizing a container from its current height to the measured
 * height of the new content. Start values record the view's laid-out height, and end values
 * measure the view's parent. createAnimator turns these into one height animator plus the inflated
 * child animators, all played together. The container and the height cap are resolved once at
 * construction, so both views must exist then, and the coordinator should already be laid out.
 */
package com.yandex.pay.core.design.bottomsheet.transaction

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.isLandscape
import kotlin.math.min

/**
 * Transition of newly added Fragment from bottom.
 *
 * Transition has following features:
 * - Handles change of height of [container] when transition happens
 * - Changes position horizontally of previous and current fragment
 */
@SuppressLint("NewApi")
internal class BottomEnterTransition(
  @AnimatorRes
  private val newFragmentEntering: Int = R.animator.ypay_slide_in_to_left,
  @AnimatorRes
  private val oldFragmentExiting: Int = R.animator.ypay_slide_out_to_left,
  activityResolver: () -> Activity,
  @IdRes
  private val containerId: Int,
  @IdRes
  private val coordinatorId: Int
) : Transition() {
  /**
   * Keys for TransitionValues.values; PROP_VIEW_TYPE only labels start or end and is never read
   * back by createAnimator.
   */
  companion object {
    private const val PROP_HEIGHT = "heightTransition:height"
    private const val PROP_VIEW_TYPE = "heightTransition:viewType"
    private val TransitionProperties = arrayOf(PROP_HEIGHT, PROP_VIEW_TYPE)
    private const val ANIMATION_DURATION = 400L
  }

  /**
   * Upper bound for measuring the new content: coordinator height minus the ypay_grid_16
   * dimension, e.g. 1800 - 64 = 1736 px; it is fixed at construction and not updated later.
   */
  private val maxHeight: Int
  private val container: View

  /** Callback called from [onAnimationEnd] **/
  internal var onAnimationCompleteListener: () -> Unit = {}

  /**
   * activityResolver is invoked twice, so both calls must return an activity that holds both ids.
   */
  init {
    val activity = activityResolver.invoke()
    maxHeight = activity.findViewById<View>(coordinatorId).height - activity.resources.getDimensionPixelSize(R.dimen.ypay_grid_16)
    container = activityResolver.invoke().findViewById(containerId)
  }

  /**
   * x is the display width and y its height, in pixels.
   */
  private fun getDisplaySize(view: View): Point {
    val size = Point()
    val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getSize(size)
    return size
  }

  /**
   * In landscape the width is capped by ypay_bottom_sheet_max_landscape_width, e.g. display 2400
   * with cap 1200 gives 1200; in portrait the full display width is used.
   */
  private fun getScreenWidth(view: View): Int {
    return if (view.context.resources.isLandscape()) {
      min(
        getDisplaySize(view).x,
        view.context.resources.getDimension(R.dimen.ypay_bottom_sheet_max_landscape_width).toInt()
      )
    } else {
      getDisplaySize(view).x
    }
  }

  /**
   * Measuring with an exact width and an AT_MOST bound keeps the result at or below maxHeight for
   * views that honour the spec; this overwrites the view's measured size.
   */
  private fun getViewHeight(view: View): Int {
    view.measure(
      View.MeasureSpec.makeMeasureSpec(getScreenWidth(view), View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
    )
    return view.measuredHeight
  }

  /**
   * Each frame writes the animated value into the container's layout params; reassigning them
   * requests a new layout pass at that height.
   */
  private fun prepareHeightAnimator(startHeight: Int, endHeight: Int): ValueAnimator {
    return ValueAnimator.ofInt(startHeight, endHeight).apply {
      addUpdateListener { animation ->
        val layoutParams = container.layoutParams
        layoutParams.height = animation.animatedValue as Int
        container.layoutParams = layoutParams
      }
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) = Unit

        // Restores WRAP_CONTENT after the end height is reached, so the container follows later
        // content changes instead of staying fixed.
        override fun onAnimationEnd(animator: Animator) {
          val layoutParams = container.layoutParams
          layoutParams.height = WRAP_CONTENT
          container.layoutParams = layoutParams
        }

        override fun onAnimationCancel(animator: Animator) = Unit

        override fun onAnimationStart(animator: Animator) = Unit

      })
    }
  }

  private fun prepareSlideInAnimator(view: View): List<Animator> {
    val transition = AnimatorInflater.loadAnimator(view.context, newFragmentEntering)

    return (transition as AnimatorSet).childAnimations.onEach {
      it.setTarget(view)
    }
  }

  private fun prepareSlideOutAnimator(view: View): List<Animator> {
    val transition = AnimatorInflater.loadAnimator(view.context, oldFragmentExiting)
    return (transition as AnimatorSet).childAnimations.onEach {
      it.setTarget(view)
    }
  }

  /**
   * Returns null, so nothing animates, when the framework has no start or end values for this
   * view.
   */
  override fun createAnimator(sceneRoot: ViewGroup?, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
    startValues ?: return null
    endValues ?: return null

    val animators = mutableListOf<Animator>()

    // These casts rely on captureStartValues and captureEndValues having stored an Int under
    // PROP_HEIGHT.
    val startHeight = startValues.values[PROP_HEIGHT] as Int
    val endHeight = endValues.values[PROP_HEIGHT] as Int

    animators.add(prepareHeightAnimator(startHeight, endHeight))
    animators.addAll(prepareSlideOutAnimator(startValues.view))
    animators.addAll(prepareSlideInAnimator(endValues.view))
    return AnimatorSet().apply {
      // Setting duration on the set overrides the durations of every child, including those loaded
      // from the resources.
      duration = ANIMATION_DURATION
      playTogether(animators)
    }.apply {
      // The listener is on the set, so the callback runs once, after all animators finish; it does
      // not run on cancel.
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) = Unit

        override fun onAnimationEnd(animator: Animator) {
          onAnimationCompleteListener()
        }

        override fun onAnimationCancel(animator: Animator) = Unit

        override fun onAnimationStart(animator: Animator) = Unit

      })
    }
  }

  override fun captureStartValues(transitionValues: TransitionValues) {
    // This is the current laid-out height, which is 0 for a view that has not been laid out yet.
    transitionValues.values[PROP_HEIGHT] = transitionValues.view.height
    transitionValues.values[PROP_VIEW_TYPE] = "start"
  }

  override fun captureEndValues(transitionValues: TransitionValues) {
    // Measures the parent, not the view itself, so the target height is the whole container's
    // content height; the parent must be a View or the cast throws.
    transitionValues.values[PROP_HEIGHT] = getViewHeight(transitionValues.view.parent as View)
    transitionValues.values[PROP_VIEW_TYPE] = "end"
  }

  override fun getTransitionProperties(): Array<String> = TransitionProperties
}
