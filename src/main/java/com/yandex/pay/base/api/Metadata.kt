/*
 * Parcelable metadata string; the converters build it from the public Metadata and back again.
 */
package com.yandex.pay.base.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class Metadata(val value: String) : Parcelable
