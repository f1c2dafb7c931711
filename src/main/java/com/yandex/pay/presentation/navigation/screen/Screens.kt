/*
 * Names the screens that navigation reaches, each holding the navigation action id used to go
 * there.
 */
package com.yandex.pay.presentation.navigation.screen

import androidx.annotation.IdRes
import com.yandex.pay.R

internal enum class AuthorizedScreen(@IdRes val screenKey: Int) {
    AuthScreen(R.id.ypay_action_ypay_loginonboardingfragment_to_ypay_authfragment),
}

internal enum class PayPaymentScreens(@IdRes val screenKey: Int) {
    Payment3DSScreen(R.id.ypay_action_global_ypay_paymentconfirm3dsfragment),
    ResultScreen(R.id.ypay_action_global_ypay_paymentresultfragment),
}
