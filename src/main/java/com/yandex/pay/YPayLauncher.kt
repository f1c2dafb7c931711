/*
 * Wraps an activity-result registration. launch first checks the payment data against the
 * session's validator inside the activity's lifecycle scope. On success, it starts the library's
 * activity through the contract, and the session's intent factory builds the intent. The returned
 * code and extra are turned back into a YPayResult for onResult, and refused data reaches onResult
 * as a Failure without any screen being opened.
 */
package com.yandex.pay

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Starts the payment screens and hands their [YPayResult] to [onResult]. Create it before the
 * activity starts, e.g. in a property initializer.
 */
public class YPayLauncher(
    private val activity: ComponentActivity,
    private val onResult: (YPayResult) -> Unit,
) {
    /**
     * Results from the screens and validation refusals both go to the same onResult callback.
     */
    private val launcher = activity.registerForActivityResult(Contract, onResult)

    /** Payment data that the session's merchant does not own is refused without opening the screens. */
    public fun launch(params: YPayContractParams) {
        // Tied to the activity's lifecycle scope, so the launch is dropped if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            if (params.paymentSession.sessionComponent.paymentDataValidator().validate(params.paymentData)) {
                launcher.launch(params)
            } else {
                // The metadata is null because none is read from the refused payment data.
                onResult(YPayResult.Failure("Payment data does not belong to the merchant", null))
            }
        }
    }

    private object Contract : ActivityResultContract<YPayContractParams, YPayResult>() {
        /**
         * The intent comes from the session that the payment data belongs to.
         */
        override fun createIntent(context: Context, input: YPayContractParams): Intent =
            input.paymentSession.sessionComponent.intentFactory.createIntent(context, input.paymentData)

        /**
         * The library's activity sets result code 1 with the result under "result_key"; anything
         * else is a cancel.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): YPayResult =
            intent?.takeIf { resultCode == 1 }
                ?.let { IntentCompat.getParcelableExtra(it, "result_key", YPayResult::class.java) }
                ?: YPayResult.Cancelled
    }
}
