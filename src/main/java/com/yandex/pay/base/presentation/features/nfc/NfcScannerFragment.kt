/*
 * Card scanning screen. On each resume it asks the activity's NfcController whether NFC is on,
 * tells the view model, shows the matching layout and, if NFC is on, starts reading. On pause it
 * stops the reader, so reading runs only while the screen is resumed. A read card leaves as a
 * fragment result, and back, manual entry and the settings button go to the view model.
 */
package com.yandex.pay.base.presentation.features.nfc

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentNfcScanBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.nfc.di.NfcScannerComponent

/**
 * Reads a card held to the device and hands its number and date back to the screen below; asks
 * to turn NFC on while it is off.
 */
internal class NfcScannerFragment : Fragment(R.layout.ypay_fragment_nfc_scan) {

    private val binding by viewBinding(YpayFragmentNfcScanBinding::bind)

    /**
     * Created lazily on first access from the activity's BaseActivityComponent. The host must be
     * an IActivityComponentHost holding a BaseActivityComponent, or the cast throws.
     */
    private val component: NfcScannerComponent by scopedComponent {
        (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
            .nfcScannerComponentFactory()
            .create()
    }

    private val viewModel: NfcScannerViewModel by viewModels {
        ViewModelSavedStateFactory(this, arguments, component.nfcScannerViewModelFactory.toFactoryAdapter())
    }

    /**
     * Read again on every access. The activity must implement NfcOwner, or the cast throws
     * ClassCastException.
     */
    private val nfcController
        get() = (requireActivity() as NfcOwner).nfcController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the view lifecycle, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onBackPressed() }
        binding.ypayEnterManually.setOnClickListener { viewModel.onEnterManuallyRequest() }
        binding.ypayEnableButton.setOnClickListener {
            viewModel.onOpenNfcSettings()
            startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume because the user may come back from the NFC settings screen,
        // opened by the enable button, with the state changed.
        val enabled = nfcController.isEnabled()
        viewModel.onUpdateEnableState(enabled)
        viewModel.setEnabled(enabled)
        binding.ypayEnabledLayout.isVisible = enabled
        binding.ypayDisabledLayout.isVisible = !enabled
        if (enabled) {
            nfcController.startScan(onCardDetected = viewModel::onScanInProgressState) { result ->
                setFragmentResult(NFC_FRAGMENT_REQUEST_KEY, bundleOf(NFC_FRAGMENT_BUNDLE_KEY to result))
                viewModel.onScanComplete()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        nfcController.stopScan()
    }
}
