/*
 * Ties each screen of the card-binding return flow to the global navigation action id that opens
 * it.
 */
package com.yandex.pay.base.presentation.navigation.screen

import androidx.annotation.IdRes
import com.yandex.pay.base.R

internal enum class CardBindingReturnVariantScreen(@IdRes val screenKey: Int) {
    CardBinding3DSScreen(R.id.ypay_action_global_ypay_returnvariantconfirm3dsfragment),
    BackedFeedBack(R.id.ypay_action_global_ypay_returnvariantfeedbackfragment),
}
