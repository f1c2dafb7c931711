/*
 * Ends the host activity with a result for a bottom sheet flow, whose cancel result is
 * YPayResult.Cancelled.
 */
package com.yandex.pay.presentation.navigation

import android.content.Intent
import android.os.Parcelable
import com.yandex.pay.YPayResult
import com.yandex.pay.core.navigation.impl.BottomSheetNavigator
import com.yandex.pay.core.navigation.impl.NavigatorSettings

internal class BoltNavigator(
    private val settings: NavigatorSettings,
) : BottomSheetNavigator(settings) {

    private fun buildIntentWith(result: Parcelable): Intent {
        return Intent().apply { putExtra("result_key", result) }
    }

    override fun getCancelResult(): Parcelable = YPayResult.Cancelled

    /**
     * Wraps the Parcelable under "result_key", sets it with result code 1 on the activity from
     * activityProvider(), then finishes that activity.
     */
    override fun finish(result: Parcelable) {
        settings.activityProvider().run {
            setResult(1, buildIntentWith(result))
            finish()
        }
    }
}
