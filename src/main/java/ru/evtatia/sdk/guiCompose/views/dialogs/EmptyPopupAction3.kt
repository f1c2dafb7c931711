/*
 * Another no-op function value; calling it has no effect and returns Unit.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

internal val EmptyPopupAction3: () -> Unit = {
    /* Do nothing */
}
