package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class PopupBottomHeightMeasurer(
    private val density: Float,
    private val bottomContainerHeight: MutableState<Float>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Pixels over density give the stored value: 480 px at 3.0 stores 160.0; zero density
        // gives Infinity.
        // Store the measured height in density-independent units
        bottomContainerHeight.value = coordinates.size.height / density
    }
}
