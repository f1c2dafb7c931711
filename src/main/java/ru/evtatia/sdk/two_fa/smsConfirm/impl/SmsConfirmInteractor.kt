/*
 * Backend calls whose answers come back as Actions, which the logic dispatches as the step's next
 * action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * The 2FA backend behind SMS confirmation, handed in by whoever creates the business logic.
 */
internal interface SmsConfirmInteractor {
    suspend fun checkCode(code: String, codeLength: IntRange): SmsConfirm.Action
    suspend fun startAuthSession(processId: String): SmsConfirm.Action
}
