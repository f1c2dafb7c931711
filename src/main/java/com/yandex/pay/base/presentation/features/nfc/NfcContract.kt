/*
 * Lets a fragment receive an NfcResult posted under the shared request key, with the result
 * parceled under the bundle key.
 */
package com.yandex.pay.base.presentation.features.nfc

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

internal const val NFC_FRAGMENT_REQUEST_KEY = "nfc_fragment_request_key"
internal const val NFC_FRAGMENT_BUNDLE_KEY = "nfc_fragment_bundle_key"

internal fun Fragment.listenNfcResult(cardDetected: (NfcResult) -> Unit) {
    setFragmentResultListener(NFC_FRAGMENT_REQUEST_KEY) { _, bundle ->
        runCatching {
            bundle.getParcelable<NfcResult>(NFC_FRAGMENT_BUNDLE_KEY)?.let {
                cardDetected(it)
            }
        }
    }
}
