/*
 * Hands the builder's InitialError state to showState and returns the action that showState
 * produces.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal suspend fun SmsConfirmBusinessLogic.handleInitShowInitialErrorState(
    builder: Out.Builder<SmsConfirm.State.InitialError, SmsConfirm.Action>
): SmsConfirm.Action {
    return showState(builder.state)
}
