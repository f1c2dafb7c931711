/*
 * Its answer is an Action that the entry point's logic dispatches as the next step.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

/**
 * The 2FA backend behind the entry point, handed in by whoever creates the factory.
 */
internal interface EntryPointInteractor {
    suspend fun getContent(processId: String): EntryPoint.Action
}
