/*
 * Emits the ShowHelp effect through showEffect and returns no action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal suspend fun SmsConfirmBusinessLogic.handleContentShowHelp() {
    showEffect(SmsConfirm.Effect.ShowHelp)
}
