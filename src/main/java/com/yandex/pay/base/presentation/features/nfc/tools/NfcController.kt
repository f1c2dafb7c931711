/*
 * Per-activity NFC reader. Registered as a lifecycle observer, it holds the activity from onCreate
 * to onDestroy and uses it for the adapter and reader mode. Before onCreate or after onDestroy,
 * isEnabled is false and startScan and stopScan do nothing. onDestroy stops any running scan
 * before letting the activity go.
 */
package com.yandex.pay.base.presentation.features.nfc.tools

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.pay.base.presentation.features.nfc.NfcResult

/**
 * The activity's NFC reader: while a scan runs, a card held to the device is read for its number
 * and expiry date.
 */
internal class NfcController : DefaultLifecycleObserver {

    private var activity: Activity? = null

    override fun onCreate(owner: LifecycleOwner) {
        activity = owner as? Activity
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopScan()
        activity = null
    }

    fun isEnabled(): Boolean = adapter()?.isEnabled == true

    /**
     * [onCardDetected] on a card in the field, then [onResult] once its details are read; both on
     * the main thread.
     */
    fun startScan(onCardDetected: () -> Unit, onResult: (NfcResult) -> Unit) {
        val activity = activity ?: return
        // Reader mode delivers tags off the main thread, so both callbacks are posted to it. Tags
        // without IsoDep are ignored. A read that throws or finds nothing never calls onResult and
        // leaves reader mode on for the next card.
        adapter()?.enableReaderMode(activity, { tag ->
            val isoDep = IsoDep.get(tag) ?: return@enableReaderMode
            activity.runOnUiThread(onCardDetected)
            val result = runCatching {
                isoDep.use {
                    it.connect()
                    EmvCardReader(it::transceive).read()
                }
            }
            result.getOrNull()?.let { activity.runOnUiThread { onResult(it) } }
        }, NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null)
    }

    fun stopScan() {
        activity?.let { adapter()?.disableReaderMode(it) }
    }

    private fun adapter(): NfcAdapter? = activity?.let(NfcAdapter::getDefaultAdapter)
}
