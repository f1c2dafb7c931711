/*
 * Checks how YandexPayCheckoutConfigurator lays out the pay button binding for each button state,
 * user variant and size range. The real button layout is inflated once, each state is rendered
 * into it, and the visible views and their texts are compared with what the case should show.
 * Renders within a test reuse the same binding one after another. Each case therefore also shows
 * that a render resets the views the previous render set.
 */
package com.yandex.pay.base.presentation.ypaybutton.configurator

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.databinding.YpayViewPayButtonBinding
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonCashback
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonUserInformation
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState.ButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange
import com.yandex.pay.core.network.models.cards.CardId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YandexPayCheckoutConfiguratorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val binding = YpayViewPayButtonBinding.inflate(LayoutInflater.from(context))
    private val configurator = YandexPayCheckoutConfigurator(binding)
    private val card = UserCard(CardId("card-1"), CardNetwork.MIR, "Bank", "4321")
    /**
     * One avatar instance is reused so the test can check the ImageView holds that very drawable.
     */
    private val avatar = ColorDrawable()

    /** Names of the shown views, in layout order. */
    private fun shown(): List<String> = with(binding) {
        listOf(
            "progress" to progressBar, "error" to ypayErrorText, "text" to ypayText, "logo" to ypayLogo,
            "avatar" to ypayAvatar, "card" to ypayLinearlayout, "cashback" to ypayPlusText,
        ).filter { it.second.visibility == View.VISIBLE }.map { it.first }
    }

    private fun render(info: ButtonUserInformation, size: YandexPayButtonSizeRange, cashback: Long? = null) =
        configurator.render(YPayButtonState(cashback?.let(::ButtonCashback), ButtonState.PERSONALIZED, info), size)

    @Test
    fun `each user variant shows its views and texts`() {
        // Without personal data the button shows only the generic text, with a drawable at its end
        // (index 2 of the relative compound drawables).
        render(ButtonUserInformation.NoPersonalized, YandexPayButtonSizeRange.LARGE)
        assertEquals(listOf("text"), shown())
        assertEquals("Pay with", binding.ypayText.text.toString())
        assertNotNull(binding.ypayText.compoundDrawablesRelative[2])

        // An avatar alone changes the text and moves the logo out of the text's drawable into its
        // own view beside the avatar.
        render(ButtonUserInformation.OnlyAvatar(avatar), YandexPayButtonSizeRange.LARGE)
        assertEquals(listOf("text", "logo", "avatar"), shown())
        assertEquals("Pay with your card", binding.ypayText.text.toString())
        assertNull(binding.ypayText.compoundDrawablesRelative[2])
        assertEquals(avatar, binding.ypayAvatar.drawable)

        // At MEDIUM with a card, the text is shortened and the card number and network image
        // appear.
        render(ButtonUserInformation.OnlyCard(card), YandexPayButtonSizeRange.MEDIUM)
        assertEquals(listOf("text", "logo", "card"), shown())
        assertEquals("Pay", binding.ypayText.text.toString())
        assertEquals("•• 4321", binding.ypayCardNumber.text.toString())
        assertNotNull(binding.ypayCardItemImage.drawable)

        // At SMALL the text is dropped, and the expected '+50' shows that a cashback of 5000 is
        // displayed divided by 100.
        render(ButtonUserInformation.Personalized(avatar, card), YandexPayButtonSizeRange.SMALL, cashback = 5000)
        assertEquals(listOf("logo", "card", "cashback"), shown())
        assertEquals("+50", binding.ypayPlusText.text.toString())

        // At MIN only the logo remains, and a cashback of 0 shows no cashback text even though one
        // was given.
        render(ButtonUserInformation.Personalized(avatar, card), YandexPayButtonSizeRange.MIN, cashback = 0)
        assertEquals(listOf("logo"), shown())
    }

    @Test
    fun `loading and message states hide the user whatever the cashback`() {
        // LOADING shows only the progress bar, even with cashback set and at MAX size.
        configurator.render(YPayButtonState(ButtonCashback(100), ButtonState.LOADING, ButtonUserInformation.NoPersonalized), YandexPayButtonSizeRange.MAX)
        assertEquals(listOf("progress"), shown())

        // MESSAGE shows only the error text and hides the card passed in OnlyCard.
        configurator.render(YPayButtonState(ButtonCashback(100), ButtonState.MESSAGE, ButtonUserInformation.OnlyCard(card)), YandexPayButtonSizeRange.MIN)
        assertEquals(listOf("error"), shown())
        assertEquals("Not available", binding.ypayErrorText.text.toString())
    }
}
