/*
 * Parcelable card number and date string passed between fragments as an NFC scan result.
 */
package com.yandex.pay.base.presentation.features.nfc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class NfcResult(
    val cardNumber: String,
    val date: String
) : Parcelable
