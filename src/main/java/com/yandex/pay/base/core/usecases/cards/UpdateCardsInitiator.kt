/*
 * Broadcasts card-update requests as Unit signals: callers call triggerUpdate and collectors
 * observe updateTriggersFlow, which replays the latest signal to new subscribers.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@SessionScope
internal class UpdateCardsInitiator @Inject constructor(
    private val coroutineScopes: CoroutineScopes,
) {

    /**
     * Keeps one replayed signal, and a newer trigger replaces it instead of suspending, so a
     * subscriber that arrives late still sees that an update was requested.
     */
    private val mutableFlow = MutableSharedFlow<Unit>(
        replay = REPLAY_COUNT,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * A read-only view, so collectors cannot emit.
     */
    val updateTriggersFlow: SharedFlow<Unit>
        get() = mutableFlow.asSharedFlow()

    fun triggerUpdate() {
        val emitted = mutableFlow.tryEmit(Unit)
        if (!emitted) {
            // Fall back to a suspending emit when the buffer could not take the value immediately
            coroutineScopes.appScope.launch {
                mutableFlow.emit(Unit)
            }
        }
    }

    private companion object {
        private const val REPLAY_COUNT = 1
    }
}
