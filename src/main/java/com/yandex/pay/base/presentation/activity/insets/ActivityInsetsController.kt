/*
 * Listens to window insets on the activity root, pads the sheet, publishes keyboard visibility as
 * a `StateFlow`, and can hide the keyboard before running an action. The insets listener is
 * installed by a `callbackFlow` shared eagerly in the given scope. It is therefore set as soon as
 * the controller exists and removed when that scope ends. `onCreate` then asks for insets so the
 * first values arrive, and `executeWithHideKeyboard` waits on the same flow.
 */
package com.yandex.pay.base.presentation.activity.insets

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.yandex.pay.base.databinding.YpayActivityBinding
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Keeps the sheet above the keyboard and the navigation bar, and tells whether the keyboard is
 * shown.
 */
public class ActivityInsetsController(
    private val activity: Activity,
    private val binding: YpayActivityBinding,
    scope: LifecycleCoroutineScope,
) : DefaultLifecycleObserver {

    public val keyboardState: StateFlow<KeyboardState> = callbackFlow {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars()).bottom
            binding.contentRoot.updatePadding(bottom = bottom)
            // `trySend` does not suspend, so it can be called from the listener. `stateIn` drops a
            // state equal to the current one, so repeated equal states are not re-emitted.
            trySend(
                if (insets.isVisible(WindowInsetsCompat.Type.ime())) KeyboardState.KeyboardShowed
                else KeyboardState.KeyboardHide
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        // `awaitClose` keeps the flow open. The listener is cleared only when collection stops,
        // which happens when the scope is cancelled.
        awaitClose { ViewCompat.setOnApplyWindowInsetsListener(binding.root, null) }
    }.stateIn(scope, SharingStarted.Eagerly, KeyboardState.Idle)

    override fun onCreate(owner: LifecycleOwner) {
        // This forces a fresh inset dispatch to the listener already set, so padding is applied
        // and the state leaves `Idle`.
        ViewCompat.requestApplyInsets(binding.root)
    }

    /**
     * Runs [block] once the keyboard is hidden; the wait gives up after a short while.
     */
    public suspend fun executeWithHideKeyboard(block: () -> Unit) {
        // Only `KeyboardShowed` leads to hiding. From `Idle` or `KeyboardHide`, the block runs at
        // once.
        if (keyboardState.value == KeyboardState.KeyboardShowed) {
            WindowCompat.getInsetsController(activity.window, binding.root).hide(WindowInsetsCompat.Type.ime())
            // If no other state arrives within 500 ms, `withTimeoutOrNull` returns null and the
            // block runs anyway.
            withTimeoutOrNull(KEYBOARD_HIDE_TIMEOUT_MS) {
                keyboardState.first { it != KeyboardState.KeyboardShowed }
            }
        }
        block()
    }

    private companion object {
        const val KEYBOARD_HIDE_TIMEOUT_MS = 500L
    }
}
