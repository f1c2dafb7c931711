/*
 * Hands the Content state held by the builder to showState and returns whatever action showState
 * yields.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal suspend fun SmsConfirmBusinessLogic.handleContentShowState(
    builder: Out.Builder<SmsConfirm.State.Content, SmsConfirm.Action>
): SmsConfirm.Action {
    return showState(builder.state)
}
