/*
 * Base fragment that connects to a BaseViewModel. On attach it forwards back presses to the
 * ViewModel. Once the view exists, it sets up the shared-element animation and subscribes render
 * and sideEffect to the ViewModel's store. Subclasses provide viewModel and override the hooks,
 * which do nothing by default.
 */
package com.yandex.pay.core.mvi

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.yandex.pay.core.mvi.components.observe
import com.yandex.pay.core.navigation.R
import com.yandex.pay.core.navigation.extensions.animationSharedElement

public abstract class BaseFragment<STATE: Any, SIDE_EFFECT: Any> : Fragment {

    public constructor() : super()

    public constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Allows to access the fragment's ViewModel.
     */
    protected abstract val viewModel: BaseViewModel<STATE, SIDE_EFFECT>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as owner keeps the callback enabled only while it is started and
        // removes it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animationSharedElement(
            R.id.ypay_container,
            com.yandex.pay.core.navigation.R.id.ypay_coordinator
        )

        // Using viewLifecycleOwner ties the subscription to the view, which can be destroyed and
        // recreated while the fragment lives.
        viewModel.observe(viewLifecycleOwner,
            onState = { this@BaseFragment.render(it) },
            onSideEffect = { this@BaseFragment.sideEffect(it) })
    }

    protected open fun render(state: STATE) = Unit

    protected open fun sideEffect(sideEffect: SIDE_EFFECT) = Unit

}
