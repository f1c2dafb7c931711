/*
 * Calls interactor.startAuthSession with the Error state's processId and returns the action it
 * yields.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal suspend fun SmsConfirmBusinessLogic.handleErrorStartAuthSession(
    state: SmsConfirm.State.Error
) : SmsConfirm.Action {
    return interactor.startAuthSession(state.processId)
}
