/*
 * Ties each add-card screen to the global navigation action id that the router follows to open it.
 */
package com.yandex.pay.base.presentation.navigation.screen

import androidx.annotation.IdRes
import com.yandex.pay.base.R

internal enum class AddCardScreen(@IdRes val screenKey: Int) {
    AddCard3DS(R.id.ypay_action_global_ypay_addcardconfirm3dsfragment),
    BackedFeedBack(R.id.ypay_action_global_ypay_backedfeedbackfragment),
}
