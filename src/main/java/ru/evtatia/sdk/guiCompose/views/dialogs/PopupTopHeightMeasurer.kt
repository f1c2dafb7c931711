package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class PopupTopHeightMeasurer(
    private val density: Float,
    private val topContainerHeight: MutableState<Float>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Int pixels divided by Float density keep fractions: 301 px at 2.0 stores 150.5.
        // Store the measured height in density-independent units
        topContainerHeight.value = coordinates.size.height / density
    }
}
