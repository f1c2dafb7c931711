/*
 * Base screen for 3DS confirmation. A subclass supplies the view model facade and its store. The
 * fragment renders each state's texts, and when the state asks for a bank page, it gets a
 * `WebViewFacade` from the view model and opens the page in `ypayWebview`. Back presses go to the
 * view model instead of the activity. `shownPage` ties each page to the current view, so a page is
 * opened once per view.
 */
package com.yandex.pay.base.presentation.confirm3ds

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.databinding.YpayFragmentConfirm3dsBinding
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.observe
import kotlinx.coroutines.launch

/**
 * The 3DS step: the description, then the bank's page once the view model opens it.
 */
public abstract class BaseConfirm3DSFragment : Fragment(R.layout.ypay_fragment_confirm_3ds) {

    protected abstract val confrim3DSViewModel: Confrim3DSViewModelFacade

    protected abstract val storeHost: StoreHost<State, Confirm3DsSideEffect>

    private val binding by viewBinding(YpayFragmentConfirm3dsBinding::bind)

    /** The page in the current view's web view. */
    private var shownPage: Confirm3DsUiState.Open3DS? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with this fragment as lifecycle owner. It is active only
        // while the fragment is at least started, and it is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            confrim3DSViewModel.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing uses the view lifecycle, so rendering stops with the view. Side effects are
        // ignored.
        storeHost.observe(viewLifecycleOwner, onState = ::render, onSideEffect = {})
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view has a new, empty web view. Clearing this makes the same page open again
        // in it.
        shownPage = null
    }

    private fun render(state: State) = with(binding) {
        ypayTitle.setText(state.description.titleRes)
        ypayText.setText(state.description.textRes)
        ypaySubtitle.text = state.description.subtitle
        ypaySubtitle.isVisible = state.description.subtitle != null
        val uiState = state.uiState
        // Comparison uses data class equality. A state equal to the shown page, with the same url,
        // headers and cookies, is skipped, and any change reopens the page. Example: a re-render
        // with only new description texts leaves the page alone.
        if (uiState is Confirm3DsUiState.Open3DS && uiState != shownPage) {
            shownPage = uiState
            // Providing the facade suspends, so it runs in a coroutine. The view lifecycle scope
            // cancels that coroutine if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                confrim3DSViewModel.provideWebViewFacade()
                    .open(ypayWebview, uiState.url, uiState.headers, uiState.cookies)
            }
        }
    }
}
