/*
 * Reports whether these resources' current configuration has landscape orientation; every other
 * orientation gives false.
 */
package com.yandex.pay.core.design.extensions

import android.content.res.Configuration
import android.content.res.Resources

public fun Resources.isLandscape(): Boolean =
    configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
