/*
 * Lets NFC screens reach the activity's shared NfcController by casting their activity to this.
 */
package com.yandex.pay.base.presentation.features.nfc

import com.yandex.pay.base.presentation.features.nfc.tools.NfcController

/**
 * An activity that reads cards over NFC for its screens.
 */
internal interface NfcOwner {
    val nfcController: NfcController
}
