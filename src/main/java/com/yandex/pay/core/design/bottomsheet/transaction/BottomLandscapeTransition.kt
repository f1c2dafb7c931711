/*
 * Swaps fragments in landscape by playing animators inflated from resources on the outgoing and
 * incoming views. There is no height animation. createAnimator collects the children of both
 * inflated sets, retargets them to the start and end views, and plays them together over 400 ms.
 * onAnimationCompleteListener runs when that combined set ends.
 */
package com.yandex.pay.core.design.bottomsheet.transaction

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnimatorRes
import com.yandex.pay.core.design.R

/**
 * Transition of newly added Fragment from Right/Left in landscape mode
 */
@SuppressLint("NewApi")
internal class BottomLandscapeTransition(
  @AnimatorRes
  private val newFragmentEntering: Int = R.animator.ypay_slide_in_to_left,
  @AnimatorRes
  private val oldFragmentExiting: Int = R.animator.ypay_slide_out_to_left
) : Transition() {
  companion object {
    /**
     * The only captured property is a start or end label, so no measurement happens during
     * capture.
     */
    private const val PROP_VIEW_TYPE = "heightTransition:viewType"
    private val TransitionProperties = arrayOf(PROP_VIEW_TYPE)
    private const val ANIMATION_DURATION = 400L
  }

  /** Callback called from [onAnimationEnd] **/
  internal var onAnimationCompleteListener: () -> Unit = {}

  /**
   * The resource must inflate to an AnimatorSet, or the cast throws; only its children are kept,
   * so any timing set on the outer set is dropped.
   */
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
   * Returns null, so nothing animates, unless both start and end values exist for the view.
   */
  override fun createAnimator(sceneRoot: ViewGroup?, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
    startValues ?: return null
    endValues ?: return null

    val animators = mutableListOf<Animator>()
    animators.addAll(prepareSlideOutAnimator(startValues.view))
    animators.addAll(prepareSlideInAnimator(endValues.view))
    return AnimatorSet().apply {
      // Overrides the durations of every child animator loaded from resources.
      duration = ANIMATION_DURATION
      playTogether(animators)
    }.apply {
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) = Unit

        // Runs only on normal end, not on cancel; fires once because it is attached to the
        // combined set.
        override fun onAnimationEnd(animator: Animator) {
          onAnimationCompleteListener()
        }

        override fun onAnimationCancel(animator: Animator) = Unit

        override fun onAnimationStart(animator: Animator) = Unit
      })
    }
  }

  override fun captureStartValues(transitionValues: TransitionValues) {
    transitionValues.values[PROP_VIEW_TYPE] = "start"
  }

  override fun captureEndValues(transitionValues: TransitionValues) {
    transitionValues.values[PROP_VIEW_TYPE] = "end"
  }

  override fun getTransitionProperties(): Array<String> = TransitionProperties
}
