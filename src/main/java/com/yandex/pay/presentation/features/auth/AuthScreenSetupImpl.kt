package com.yandex.pay.presentation.features.auth

import android.content.Context
import androidx.navigation.NavOptions
import com.yandex.pay.R
import com.yandex.pay.base.core.models.auth.OAuthScope
import com.yandex.pay.base.presentation.features.auth.IAuthScreenSetup
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.main.PayFlow
import com.yandex.pay.presentation.navigation.api.CheckOutWebViewFeature
import com.yandex.pay.presentation.navigation.api.PaymentFeature
import javax.inject.Inject

/**
 * Реализация [IAuthScreenSetup].
 *
 * @property context Контекст приложения.
 * @property router Маршрутизатор больших фич.
 * @property finishPaymentHandler [FinishPaymentHandler]
 * @property payFlow Тип платёжного флоу
 */
internal class AuthScreenSetupImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val router: Router,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val payFlow: PayFlow,
) : IAuthScreenSetup {

    /**
     * A new PayFlow value must be mapped here, since the when covers every case.
     */
    private fun originScreen(): Class<out FeaturesGraph> =
        when (payFlow) {
            PayFlow.WEB -> CheckOutWebViewFeature::class.java
            PayFlow.NATIVE -> PaymentFeature::class.java
        }

    override fun getAuthScope(): OAuthScope {
        // Duplicate entries in the resource array collapse into one scope.
        val scopes = context.resources.getStringArray(R.array.yandexpay_authsdk_scopes)
        return OAuthScope(scopes.toSet())
    }

    override fun onCancelLogin() {
        router.goBack()
    }

    override fun onSuccessLogin() {
        // After a successful login, the flow resumes at the screen for the current PayFlow, and the
        // sign-in screens leave the back stack, so back on that screen closes the payment.
        router.newRootChainFlow(originScreen(), navOptions = NavOptions.Builder().setPopUpTo(R.id.pay_authorized_grpah, true).build())
    }

    /**
     * A failed login ends the payment, while a cancelled one only goes back.
     */
    override fun onFailureLogin() {
        finishPaymentHandler.finish()
    }
}
