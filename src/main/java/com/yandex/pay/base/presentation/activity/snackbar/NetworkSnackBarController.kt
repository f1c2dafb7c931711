/*
 * Turns `NetworkSnackBarViewModel`'s state into a snackbar. The observer registered in `onCreate`
 * calls `render` for each state. `render` shows one indefinite snackbar when the network is lost
 * and dismisses it when the network returns.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.core.mvi.components.observe
import com.yandex.pay.strings.R

/**
 * Shows a snackbar over the sheet while the network is lost.
 */
public class NetworkSnackBarController(
    private val activity: AppCompatActivity,
    private val binding: YpayActivityBinding,
    private val networkSnackBarViewModel: NetworkSnackBarViewModel,
) : DefaultLifecycleObserver {

    /**
     * Non-null exactly while a lost-network snackbar is shown, so repeated lost states do not
     * stack snackbars.
     */
    private var snackbar: Snackbar? = null

    override fun onCreate(owner: LifecycleOwner) {
        // Side effects are ignored, and the state alone drives the snackbar.
        networkSnackBarViewModel.observe(activity, onState = ::render, onSideEffect = {})
    }

    private fun render(state: NetworkSnackBarState) {
        if (state.isNetworkLost) {
            if (snackbar == null) {
                snackbar = Snackbar.make(binding.root, activity.getString(R.string.ypay_network_lost), Snackbar.LENGTH_INDEFINITE)
                    .also { it.show() }
            }
        } else {
            // Both calls are null-safe, so a regained state with no snackbar shown does nothing
            // harmful.
            snackbar?.dismiss()
            snackbar = null
        }
    }
}
