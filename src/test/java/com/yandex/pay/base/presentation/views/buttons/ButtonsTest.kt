/*
 * Exercises two button views under Robolectric through their public state API. MainButton is built
 * from an attribute set and stepped through LOADING, ENABLED and DISABLED, checking its clickable
 * and enabled flags and the foreground that marks loading. ButtonBottomBarWithAgreementView is
 * driven through its title, its click callbacks and updateState. Its licence text must hold a
 * single clickable span, and its height must collapse to zero when the legal text is hidden.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yandex.pay.core.design.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ButtonsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `main button takes its size and title from the layout and renders each state`() {
        // The built attribute set is what a layout would pass, so the constructor reads size and
        // title exactly as on inflation; 'small' resolves by name to Size.SMALL.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.size, "small")
            .addAttribute(R.attr.title, "Pay")
            .build()
        val button = MainButton(context, attrs)

        assertEquals(MainButton.Size.SMALL, button.size)
        assertEquals("Pay", button.findViewById<TextView>(R.id.title).text.toString())
        // Before any update the button shows only its icon, with the title already set but hidden,
        // and it is not clickable.
        assertEquals(View.VISIBLE, button.findViewById<ImageView>(R.id.icon).visibility)
        assertEquals(View.GONE, button.findViewById<TextView>(R.id.title).visibility)
        assertFalse(button.isClickable)

        // LOADING keeps the button unclickable and sets a foreground, and ENABLED clears it again.
        // The foreground therefore marks the loading state alone.
        button.update(MainButton.State.LOADING)
        assertFalse(button.isClickable)
        assertNotNull(button.foreground)

        button.update(MainButton.State.ENABLED)
        assertTrue(button.isEnabled && button.isClickable)
        assertNull(button.foreground)

        // DISABLED clears both flags, so a disabled button cannot receive clicks.
        button.update(MainButton.State.DISABLED)
        assertFalse(button.isEnabled || button.isClickable)
    }

    @Test
    fun `bottom bar with agreement renders its state and links the licence text`() {
        val bar = ButtonBottomBarWithAgreementView(context)
        val button = bar.findViewById<MainButton>(R.id.ypay_button)
        val legal = bar.findViewById<TextView>(R.id.ypay_license_agreement_text)
        var clicks = 0
        var licenceClicks = 0
        // The counters record each callback call, so the test can tell a single delivery from none
        // or two.
        bar.onMainButtonClick = { clicks++ }
        bar.onLicenseAgreementTextClick = { licenceClicks++ }

        bar.mainButtonTitle = "Pay 100"
        bar.updateState(ButtonBottomBarWithAgreementView.State(showLegal = true, buttonState = MainButton.State.ENABLED))
        // Idling the main looper runs any work posted to the main thread before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Pay 100", button.findViewById<TextView>(R.id.title).text.toString())
        button.performClick()
        assertEquals(1, clicks)
        val text = legal.text as Spanned
        // single requires exactly one ClickableSpan in the whole text, and that span must cover
        // only the words 'licence agreement'.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("licence agreement", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        link.onClick(legal)
        assertEquals(1, licenceClicks)
        // With showLegal true, the text's height comes from the ypay_license_agreement_height
        // dimension, truncated to whole pixels.
        assertEquals(context.resources.getDimension(R.dimen.ypay_license_agreement_height).toInt(), legal.layoutParams.height)

        // showLegal false collapses the text to height 0 in the same call, with no looper idle.
        // LOADING in the same state makes the button unclickable.
        bar.updateState(ButtonBottomBarWithAgreementView.State(showLegal = false, buttonState = MainButton.State.LOADING))
        assertEquals(0, legal.layoutParams.height)
        assertFalse(button.isClickable)
        assertNotNull(button.foreground)
    }
}
