/*
 * Checks the confirmation fragment's argument holder both ways. A process written through the
 * Builder reads back from the Bundle, and a SavedStateHandle holding it gives an equal holder
 * whose own Bundle reads back to the same process. A missing process key and a key holding null
 * must both throw IllegalArgumentException, and the message tells the two apart.
 */
package ru.evtatia.sdk.auth.loading

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

@RunWith(RobolectricTestRunner::class)
class AuthLoadingUserConfirmationFragmentArgsTest {

    private val process = EnrollmentProcess("e1")

    @Test
    fun processGoesFromBundleAndHandleBackToABundle() {
        val bundle = AuthLoadingUserConfirmationFragmentArgs.Builder(process).build().toBundle()
        val fromBundle = AuthLoadingUserConfirmationFragmentArgs.fromBundle(bundle)
        // The handle stores the process under the key process, the same key the refusals below put
        // null under.
        val fromHandle = AuthLoadingUserConfirmationFragmentArgs.fromSavedStateHandle(SavedStateHandle(mapOf("process" to process)))

        assertEquals(process, fromBundle.process)
        assertEquals(fromBundle, fromHandle)
        assertEquals(process, AuthLoadingUserConfirmationFragmentArgs.fromBundle(fromHandle.toBundle()).process)
    }

    @Test
    fun missingOrNullProcessIsRefused() {
        val refusals = listOf(
            { AuthLoadingUserConfirmationFragmentArgs.fromBundle(Bundle()) },
            { AuthLoadingUserConfirmationFragmentArgs.fromBundle(Bundle().apply { putSerializable("process", null) }) },
            { AuthLoadingUserConfirmationFragmentArgs.fromSavedStateHandle(SavedStateHandle()) },
            { AuthLoadingUserConfirmationFragmentArgs.fromSavedStateHandle(SavedStateHandle(mapOf("process" to null))) },
        ).map { assertThrows(IllegalArgumentException::class.java) { it() }.message!! }

        assertTrue(refusals[0], refusals[0].contains("missing"))
        assertTrue(refusals[1], refusals[1].contains("null value"))
        assertTrue(refusals[2], refusals[2].contains("missing"))
        assertTrue(refusals[3], refusals[3].contains("null value"))
    }
}
