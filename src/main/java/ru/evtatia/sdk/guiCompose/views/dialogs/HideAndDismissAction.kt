/*
 * Combines a hide callback and a dismiss request into one function value.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

internal class HideAndDismissAction(
    private val onHideClick: () -> Unit,
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Hide runs before dismissal; if it throws, dismissal never happens.
        onHideClick()
        onDismissRequest()
    }
}
