/*
 * Calls the popup's action and measurer objects directly, without a Compose runtime. An action
 * runs its cancel or hide step and then dismiss, and skips dismiss if that step throws. A measurer
 * stores the measured pixel height divided by its density in the state it was given.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.lang.reflect.Proxy

class PopupActionsTest {

    private val calls = mutableListOf<String>()
    private val dismiss = { calls += "dismiss"; Unit }

    @Test
    fun cancelOrHideRunsBeforeDismiss() {
        CancelAndDismissAction({ calls += "cancel" }, dismiss)()
        HideAndDismissAction({ calls += "hide" }, dismiss)()

        assertEquals(listOf("cancel", "dismiss", "hide", "dismiss"), calls)
    }

    @Test
    fun aFailingCancelOrHideDoesNotDismiss() {
        assertThrows(IllegalStateException::class.java) { CancelAndDismissAction({ error("cancel") }, dismiss)() }
        assertThrows(IllegalStateException::class.java) { HideAndDismissAction({ error("hide") }, dismiss)() }

        assertEquals(emptyList<String>(), calls)
    }

    /** Coordinates whose only answered member is the size. */
    private fun coordinates(height: Int): LayoutCoordinates {
        // IntSize is a value class, so the proxy has to answer with its packed Long; unbox-impl
        // yields that value for width 0 and the given height, and every call on the proxy returns
        // it.
        val packed = IntSize::class.java.getMethod("unbox-impl").invoke(IntSize(0, height))
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LayoutCoordinates::class.java)) { _, _, _ ->
            packed
        } as LayoutCoordinates
    }

    @Test
    fun measuredHeightIsStoredInDp() {
        val top = mutableStateOf(0f)
        val bottom = mutableStateOf(0f)

        PopupTopHeightMeasurer(2f, top)(coordinates(301))
        PopupBottomHeightMeasurer(3f, bottom)(coordinates(480))

        // 301 px at density 2 gives 150.5; 480 px at density 3 gives 160.
        assertEquals(150.5f, top.value)
        assertEquals(160f, bottom.value)
    }
}
