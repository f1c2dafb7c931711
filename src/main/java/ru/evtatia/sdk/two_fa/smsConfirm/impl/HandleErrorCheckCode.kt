/*
 * Checks an entered code against the code length stored in the Error state's session.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal suspend fun SmsConfirmBusinessLogic.handleErrorCheckCode(
    action: SmsConfirm.Action,
    state: SmsConfirm.State.Error
): SmsConfirm.Action {
    // Only CodeChanged actions are accepted here; any other action makes this cast throw
    // ClassCastException.
    val code = (action as SmsConfirm.Action.CodeChanged).code
    val codeRange = state.session.codeLength
    return interactor.checkCode(code, codeRange)
}
