/*
 * External link screen, built like the other sheet screens from a subcomponent of the activity's
 * BaseActivityComponent. The view model's state says which URL to open, and the fragment acts on
 * it only in render.
 */
package com.yandex.pay.base.presentation.features.externallink

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent
import com.yandex.pay.core.mvi.BaseFragment

/**
 * Opens the link in the browser and leaves the flow.
 */
internal class ExternalLinkFragment :
    BaseFragment<ExternalLinkUiState, ExternalLinkSideEffect>(R.layout.ypay_fragment_external_link) {

    override val viewModel: ExternalLinkViewModel by viewModels {
        val component: ExternalLinkComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .externalLinkComponentFactory
                .create()
        }
        ViewModelSavedStateFactory(this, arguments, component.externalLinkViewModelFactory.toFactoryAdapter())
    }

    override fun render(state: ExternalLinkUiState) {
        // The Initial state does nothing. An OpenUrl state hands the URL to any app that can view
        // it and then asks the view model to go back, so the screen does not stay on top.
        if (state is ExternalLinkUiState.OpenUrl) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.url)))
            viewModel.onBackPressed()
        }
    }
}
