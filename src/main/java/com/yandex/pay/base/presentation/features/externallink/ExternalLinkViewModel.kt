/*
 * Opens an external link screen: on creation it reads a URL string from the saved-state handle and
 * moves the UI state from Initial to OpenUrl, or navigates back when no URL is stored. The
 * assisted factory supplies the SavedStateHandle, while store config and router are injected.
 */
package com.yandex.pay.base.presentation.features.externallink

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.Router
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class ExternalLinkViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    @Assisted private val savedStateHandle: SavedStateHandle,
    router: Router
) : BaseViewModel<ExternalLinkUiState, ExternalLinkSideEffect>(
    initialState = ExternalLinkUiState.Initial,
    storeConfig = storeConfig,
    router = router
) {

    init {
        // Runs once per instance, so the URL is read only at construction; later writes to the
        // handle are not picked up here.
        initViewModel(savedStateHandle)
    }

    private fun initViewModel(savedStateHandle: SavedStateHandle) {
        intent {
            val url = savedStateHandle.get<String>(EXTERNAL_LINK_HANDLE_KEY)
            if (url != null) {
                reducer {
                    ExternalLinkUiState.OpenUrl(url)
                }
            } else {
                // With no URL there is nothing to open, so the screen is closed rather than left
                // in Initial.
                router.goBack()
            }
        }
    }

    companion object {
        /**
         * Key under which callers must put the URL string in the saved-state handle.
         */
        const val EXTERNAL_LINK_HANDLE_KEY = "url"
    }

    @AssistedFactory
    internal interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<ExternalLinkViewModel>
}
