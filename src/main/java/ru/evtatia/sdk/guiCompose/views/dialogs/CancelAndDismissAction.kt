/*
 * Wraps a cancel callback and a dismiss request into one no-argument function.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

internal class CancelAndDismissAction(
    private val onCancelClick: () -> Unit,
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Cancel always runs first; if it throws, the dismiss request is skipped.
        onCancelClick()
        onDismissRequest()
    }
}
