/*
 * State for the 3DS screen: the description texts, plus a UI state that stays `Initial` until a
 * bank page is to be opened.
 */
package com.yandex.pay.base.presentation.confirm3ds

import androidx.annotation.StringRes
import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie

public data class State(
    val description: Description,
    val uiState: Confirm3DsUiState,
)

/**
 * The texts above the 3DS page; [subtitle] is shown only when given.
 */
public data class Description(
    @StringRes val titleRes: Int,
    @StringRes val textRes: Int,
    val subtitle: String?,
)

/**
 * `Open3DS` is a data class, so the fragment treats equal instances as one page and loads it once
 * per view.
 */
public sealed interface Confirm3DsUiState {
    /**
     * No page is opened in this state, and only the description is rendered.
     */
    public data object Initial : Confirm3DsUiState

    /**
     * The bank's page at [url], loaded with [headers] once [cookies] are set.
     */
    public data class Open3DS(
        val url: String,
        val headers: Map<String, String>?,
        val cookies: List<WebViewCookie> = emptyList(),
    ) : Confirm3DsUiState
}

public sealed interface Confirm3DsSideEffect
