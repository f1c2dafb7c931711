/*
 * Emits the ShowHelp effect through showEffect; nothing is returned.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal suspend fun SmsConfirmBusinessLogic.handleErrorShowHelp() {
    showEffect(SmsConfirm.Effect.ShowHelp)
}
