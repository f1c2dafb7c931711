/*
 * Maps each logo size and bank icon size to a dimension resource. The configurator reads heightRes
 * and sizeRes as pixel sizes when laying out the pay button.
 */
package com.yandex.pay.base.presentation.ypaybutton.configurator

import androidx.annotation.DimenRes
import com.yandex.pay.core.design.R

public enum class YPayLogoSize(@DimenRes internal val heightRes: Int) {
    MIN(R.dimen.ypay_logo_height_min),
    SMALL(R.dimen.ypay_logo_height_small),
    MEDIUM(R.dimen.ypay_logo_height_medium),
    LARGE(R.dimen.ypay_logo_height_large),
    MAX(R.dimen.ypay_logo_height_max),
}

public enum class BankIconSize(@DimenRes internal val sizeRes: Int) {
    SMALL(R.dimen.ypay_bank_icon_size_small),
    LARGE(R.dimen.ypay_bank_icon_size_large),
}
