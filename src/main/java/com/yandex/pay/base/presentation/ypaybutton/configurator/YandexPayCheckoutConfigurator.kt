/*
 * Lays out the checkout pay button's views for each size range and button state, through the
 * binding inherited from YandexPayViewConfigurator. Each render<Size> override switches on the
 * state: LOADING shows the progress view, MESSAGE shows an error message, and PERSONALIZED picks a
 * layout; for MIN, any state other than those two gets a fixed layout. The per-size user-info
 * helpers branch on the ButtonUserInformation variant. They first pass show the views they use,
 * then style each one with size-specific logo sizes, margins, text appearances, avatar sizes and
 * bank icon sizes. The inherited size also selects the button text through personalizedTextRes.
 */
package com.yandex.pay.base.presentation.ypaybutton.configurator

import com.yandex.pay.base.databinding.YpayViewPayButtonBinding
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonUserInformation
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange
import com.yandex.pay.base.presentation.ypaybutton.contract.cardOrNull
import com.yandex.pay.strings.R
import com.yandex.pay.core.design.R as DesignR

/**
 * Configure Yandex Pay button views according to the button state
 */
public class YandexPayCheckoutConfigurator(
    binding: YpayViewPayButtonBinding
) : YandexPayViewConfigurator(binding) {

    /**
     * A fixed string resource; unlike personalizedTextRes, it does not vary with the size range.
     */
    override val personalizedTextWithIconRes: Int = R.string.ypay_button_text_with_ypay

    /**
     * Large-range layout. NoPersonalized shows only the text, with the logo size passed into it.
     * OnlyAvatar adds the logo and the small avatar. Personalized and OnlyCard share a card
     * layout. All margins use grid_16.
     */
    @SuppressWarnings("LongMethod", "ComplexMethod")
    private fun renderLargeUserInfo(userInformation: ButtonUserInformation) {
        when (userInformation) {
            is ButtonUserInformation.NoPersonalized -> {
                // Only the NoPersonalized branches give setPersonalizedText a logo size; the other
                // branches pass null and place the logo through setYPayLogo instead.
                binding.show(personalizedText = true)
                binding.setPersonalizedText(
                    size = YPayLogoSize.LARGE,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_M_Medium,
                )
            }

            is ButtonUserInformation.OnlyAvatar -> {
                binding.show(yPayLogo = true, personalizedText = true, yPayAvatarFrame = true)
                binding.setYPayLogo(marginResId = DesignR.dimen.ypay_grid_16, size = YPayLogoSize.LARGE)
                binding.setPersonalizedText(size = null, textAppearance = DesignR.style.YPayTextAppearance_Text_S_Medium)
                binding.setAvatar(
                    avatar = userInformation.avatar,
                    sizeResId = DesignR.dimen.ypay_avatar_size_small,
                    marginResId = DesignR.dimen.ypay_grid_16
                )
            }

            is ButtonUserInformation.Personalized,
            is ButtonUserInformation.OnlyCard -> {
                // Personalized and OnlyCard render identically, and setCardNumber receives
                // whatever cardOrNull() returns, including null.
                binding.show(yPayLogo = true, personalizedText = true, cardFrame = true)
                binding.setYPayLogo(marginResId = DesignR.dimen.ypay_grid_16, size = YPayLogoSize.LARGE)
                binding.setPersonalizedText(size = null, textAppearance = DesignR.style.YPayTextAppearance_Text_XS_Medium)
                binding.setCardNumber(
                    card = userInformation.cardOrNull(),
                    textAppearance = DesignR.style.YPayTextAppearance_Text_XS_Medium,
                    marginResId = DesignR.dimen.ypay_grid_16,
                    logoResizeDimens = BankIconSize.SMALL
                )
            }
        }
    }

    /**
     * Max-range layout, with the same branch structure as the large one but with the MAX logo,
     * L_Medium text throughout, the max avatar size and the LARGE bank icon.
     */
    @SuppressWarnings("LongMethod", "ComplexMethod")
    private fun renderMaxUserInfo(userInformation: ButtonUserInformation) {
        when (userInformation) {
            is ButtonUserInformation.NoPersonalized -> {
                binding.show(personalizedText = true)
                binding.setPersonalizedText(
                    size = YPayLogoSize.MAX,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_L_Medium,
                )
            }

            is ButtonUserInformation.OnlyAvatar -> {
                binding.show(yPayLogo = true, personalizedText = true, yPayAvatarFrame = true)
                binding.setYPayLogo(marginResId = DesignR.dimen.ypay_grid_16, size = YPayLogoSize.MAX)
                binding.setPersonalizedText(size = null, textAppearance = DesignR.style.YPayTextAppearance_Text_L_Medium)
                binding.setAvatar(
                    avatar = userInformation.avatar,
                    sizeResId = DesignR.dimen.ypay_avatar_size_max,
                    marginResId = DesignR.dimen.ypay_grid_16
                )
            }

            is ButtonUserInformation.Personalized,
            is ButtonUserInformation.OnlyCard -> {
                binding.show(yPayLogo = true, personalizedText = true, cardFrame = true)
                binding.setYPayLogo(marginResId = DesignR.dimen.ypay_grid_16, size = YPayLogoSize.MAX)
                binding.setPersonalizedText(size = null, textAppearance = DesignR.style.YPayTextAppearance_Text_L_Medium)
                // Only the max range styles the card number with M_Medium rather than XS_Medium
                // and uses the LARGE bank icon.
                binding.setCardNumber(
                    card = userInformation.cardOrNull(),
                    textAppearance = DesignR.style.YPayTextAppearance_Text_M_Medium,
                    marginResId = DesignR.dimen.ypay_grid_16,
                    logoResizeDimens = BankIconSize.LARGE
                )
            }
        }
    }

    /**
     * Medium-range layout, with the same structure but with the MEDIUM logo, XS_Medium text, the
     * small avatar and the SMALL bank icon.
     */
    @SuppressWarnings("LongMethod", "ComplexMethod")
    private fun renderMediumUserInfo(userInformation: ButtonUserInformation) {
        when (userInformation) {
            is ButtonUserInformation.NoPersonalized -> {
                binding.show(personalizedText = true)
                binding.setPersonalizedText(
                    size = YPayLogoSize.MEDIUM,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_XS_Medium,
                )
            }

            is ButtonUserInformation.OnlyAvatar -> {
                binding.show(yPayLogo = true, personalizedText = true, yPayAvatarFrame = true)
                // From the medium range down, the logo, avatar and card margins use grid_12
                // instead of grid_16.
                binding.setYPayLogo(marginResId = DesignR.dimen.ypay_grid_12, size = YPayLogoSize.MEDIUM)
                binding.setPersonalizedText(size = null, textAppearance = DesignR.style.YPayTextAppearance_Text_XS_Medium)
                binding.setAvatar(
                    avatar = userInformation.avatar,
                    sizeResId = DesignR.dimen.ypay_avatar_size_small,
                    marginResId = DesignR.dimen.ypay_grid_12
                )
            }

            is ButtonUserInformation.Personalized,
            is ButtonUserInformation.OnlyCard -> {
                binding.show(yPayLogo = true, personalizedText = true, cardFrame = true)
                binding.setYPayLogo(marginResId = DesignR.dimen.ypay_grid_12, size = YPayLogoSize.MEDIUM)
                binding.setPersonalizedText(size = null, textAppearance = DesignR.style.YPayTextAppearance_Text_XS_Medium)
                binding.setCardNumber(
                    card = userInformation.cardOrNull(),
                    textAppearance = DesignR.style.YPayTextAppearance_Text_XS_Medium,
                    marginResId = DesignR.dimen.ypay_grid_12,
                    logoResizeDimens = BankIconSize.SMALL
                )
            }
        }
    }

    /**
     * The small-range layout never shows the personalized text. Here the avatar uses the medium
     * avatar size resource, whereas the medium and large ranges use the small one.
     */
    @SuppressWarnings("LongMethod", "ComplexMethod")
    private fun renderSmallUserInfo(userInformation: ButtonUserInformation) {
        when (userInformation) {
            is ButtonUserInformation.NoPersonalized -> {
                // The logo gets no margin resource here; MIN is the only other case that passes
                // null.
                binding.show(yPayLogo = true)
                binding.setYPayLogo(marginResId = null, size = YPayLogoSize.SMALL)
            }

            is ButtonUserInformation.OnlyAvatar -> {
                binding.show(yPayLogo = true, yPayAvatarFrame = true)
                binding.setYPayLogo(marginResId = DesignR.dimen.ypay_grid_12, size = YPayLogoSize.SMALL)
                binding.setAvatar(
                    avatar = userInformation.avatar,
                    sizeResId = DesignR.dimen.ypay_avatar_size_medium,
                    marginResId = DesignR.dimen.ypay_grid_12
                )
            }

            is ButtonUserInformation.Personalized,
            is ButtonUserInformation.OnlyCard -> {
                binding.show(yPayLogo = true, cardFrame = true)
                binding.setYPayLogo(marginResId = DesignR.dimen.ypay_grid_12, size = YPayLogoSize.SMALL)
                binding.setCardNumber(
                    card = userInformation.cardOrNull(),
                    textAppearance = DesignR.style.YPayTextAppearance_Text_XS_Medium,
                    marginResId = DesignR.dimen.ypay_grid_12,
                    logoResizeDimens = BankIconSize.SMALL
                )
            }
        }
    }

    /**
     * Recomputed from the inherited size on each read. LARGE and MAX get the full button text,
     * while MIN, SMALL and MEDIUM get the short text.
     */
    override val personalizedTextRes: Int
        get() = when (size) {
            YandexPayButtonSizeRange.LARGE, YandexPayButtonSizeRange.MAX -> R.string.ypay_button_text
            else -> R.string.ypay_button_text_short
        }

    /**
     * Every render<Size> override follows this pattern. LOADING and MESSAGE pass cashback = false
     * explicitly to show, while PERSONALIZED hands off to the matching user-info helper, whose
     * show calls never set the cashback flag.
     */
    override fun renderLarge(
        state: YPayButtonState
    ) {
        when (state.buttonState) {
            YPayButtonState.ButtonState.LOADING -> {
                binding.show(progress = true, cashback = false)
            }
            YPayButtonState.ButtonState.MESSAGE -> {
                binding.show(error = true, cashback = false)
                // The large range styles its error text with L_Medium, the same as the max range.
                binding.setErrorMessage(
                    messageResId = R.string.ypay_button_error_message,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_L_Medium
                )
            }
            YPayButtonState.ButtonState.PERSONALIZED -> {
                renderLargeUserInfo(state.userInformation)
            }
        }
    }

    /**
     * Matches renderLarge, except that it delegates to renderMaxUserInfo.
     */
    override fun renderMax(state: YPayButtonState) {
        when (state.buttonState) {
            YPayButtonState.ButtonState.LOADING -> {
                binding.show(progress = true, cashback = false)
            }
            YPayButtonState.ButtonState.MESSAGE -> {
                binding.show(error = true, cashback = false)
                binding.setErrorMessage(
                    messageResId = R.string.ypay_button_error_message,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_L_Medium
                )
            }
            YPayButtonState.ButtonState.PERSONALIZED -> {
                renderMaxUserInfo(state.userInformation)
            }
        }
    }

    override fun renderMedium(state: YPayButtonState) {
        when (state.buttonState) {
            YPayButtonState.ButtonState.LOADING -> {
                binding.show(progress = true, cashback = false)
            }
            YPayButtonState.ButtonState.MESSAGE -> {
                binding.show(error = true, cashback = false)
                // The medium range lowers the error text to the plain S appearance.
                binding.setErrorMessage(
                    messageResId = R.string.ypay_button_error_message,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_S
                )
            }
            YPayButtonState.ButtonState.PERSONALIZED -> {
                renderMediumUserInfo(state.userInformation)
            }
        }
    }

    /**
     * The smallest range never reads userInformation: because the last branch is else, any state
     * other than LOADING or MESSAGE shows only the MIN logo.
     */
    override fun renderMin(state: YPayButtonState) {
        when (state.buttonState) {
            YPayButtonState.ButtonState.LOADING -> {
                binding.show(progress = true, cashback = false)
            }
            YPayButtonState.ButtonState.MESSAGE -> {
                binding.show(error = true, cashback = false)
                // Only MIN uses the short error message resource, since there is the least room
                // for it here.
                binding.setErrorMessage(
                    messageResId = R.string.ypay_button_error_message_short,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_XXS
                )
            }
            else -> {
                binding.show(yPayLogo = true)
                binding.setYPayLogo(marginResId = null, size = YPayLogoSize.MIN)
            }
        }
    }

    /**
     * The small range keeps the full error message but uses the XXS appearance, the same one MIN
     * uses.
     */
    override fun renderSmall(state: YPayButtonState) {
        when (state.buttonState) {
            YPayButtonState.ButtonState.LOADING -> {
                binding.show(progress = true, cashback = false)
            }
            YPayButtonState.ButtonState.MESSAGE -> {
                binding.show(error = true, cashback = false)
                binding.setErrorMessage(
                    messageResId = R.string.ypay_button_error_message,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_XXS
                )
            }
            YPayButtonState.ButtonState.PERSONALIZED -> {
                renderSmallUserInfo(state.userInformation)
            }
        }
    }
}
