/*
 * Shows a MainButton under an optional agreement text in which one annotated range is clickable.
 * updateState is the entry point: it first shows or collapses the agreement text according to
 * showLegal, then passes the button state to MainButton.update. Taps on the button and on the link
 * go to the callback properties as they stand at tap time, so those properties can be replaced at
 * any moment. The agreement text is rebuilt from the string resource on each update where
 * showLegal is true.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.base.databinding.YpayViewBottomBarWithAgrementBinding
import com.yandex.pay.base.presentation.views.extentions.getDimension
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.design.animations.ValueAnimationProperty
import com.yandex.pay.core.design.animations.valueAnimation
import com.yandex.pay.strings.R

public class ButtonBottomBarWithAgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = YpayViewBottomBarWithAgrementBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val mainButton = binding.barContent.ypayButton

    public var mainButtonTitle: String
        get() = mainButton.title
        set(value) {
            mainButton.title = value
        }

    public var onLicenseAgreementTextClick: (() -> Unit)? = null
    public var onMainButtonClick: (() -> Unit)? = null

    init {
        binding.barContent.ypayButton.setOnClickListener {
            onMainButtonClick?.invoke()
        }

        binding.barContent.ypayButton.setAccessibilityNodeClass(Button::class.java)
    }

    /**
     * Builds the text from a styled string resource. The first Annotation whose value equals
     * LICENSE_AGREEMENT_LINK_ANNOTATION marks the range that becomes clickable and takes the
     * primary text colour. If there is no such annotation, the text is returned without a link.
     */
    private fun getLicenseAgreementText(): CharSequence {
        // The resource must contain markup such as annotation tags so that getText yields a
        // SpannedString for this cast.
        val string = context.getText(R.string.ypay_license_agreement_text) as SpannedString
        // Copied into a SpannableString because a SpannedString cannot take new spans. Offsets are
        // still read from the original, which has the same ranges.
        val spannable = SpannableString(string)
        val spans = string.getSpans(0, string.length, Annotation::class.java)

        val clickableActionSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                onLicenseAgreementTextClick?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The link is marked only by the colour span below, with no underline.
                ds.isUnderlineText = false
            }

        }

        val licenseAgreementSpan = spans?.firstOrNull {
            it.value == LICENSE_AGREEMENT_LINK_ANNOTATION
        }

        licenseAgreementSpan?.let {
            spannable.setSpan(
                clickableActionSpan,
                string.getSpanStart(it),
                string.getSpanEnd(it),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        com.yandex.pay.core.design.R.color.ypay_text_primary,
                        context.theme
                    )
                ),
                string.getSpanStart(it),
                string.getSpanEnd(it),
                0
            )
        }
        return spannable
    }

    private fun updateLicenseAgreementText(showLegal: Boolean) {
        with(binding.ypayLicenseAgreementText) {
            if (showLegal) {
                val currentHeight = layoutParams.height
                val requestedHeight = context.getDimension(
                    com.yandex.pay.core.design.R.dimen.ypay_license_agreement_height
                )

                // A height animation from 0 to the dimension is requested only when the current
                // height differs, so repeated visible updates do not replay it. For example, a
                // collapsed view at 0 with a 40px dimension grows from 0 to 40.
                if (currentHeight != requestedHeight.toInt()) {
                    valueAnimation(
                        ValueAnimationProperty.Height(
                            0,
                            requestedHeight.toInt()
                        )
                    )
                }

                // Needed for the ClickableSpan to receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = getLicenseAgreementText()
            } else {
                // Collapses to height 0 with no animation. Reassigning layoutParams makes the view
                // lay out again, and the next visible update sees 0 and animates again.
                layoutParams.apply {
                    height = 0
                }.also {
                    layoutParams = it
                }
            }
        }
    }

    public fun updateState(
        state: State
    ) {
        updateLicenseAgreementText(state.showLegal)
        binding.barContent.ypayButton.update(state.buttonState)
    }

    /**
     * Combined bar state. The agreement text is applied before the button state.
     */
    public data class State(
        val showLegal: Boolean,
        val buttonState: MainButton.State
    )

    private companion object {
        /**
         * Must equal the value attribute of the annotation tag in the string resource.
         */
        const val LICENSE_AGREEMENT_LINK_ANNOTATION = "license_agreement_link"
    }
}
