/*
 * Small readers of display metrics, configuration and resources, plus an explicit Intent builder.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.DimenRes
import java.util.Locale

/**
 * Uses the system display density, not a context's. With density 2.75, 8.dpF gives 22.0.
 */
public val Int.dpF: Float
    get() = this * Resources.getSystem().displayMetrics.density

public fun Context.getDimension(@DimenRes id: Int): Float = resources.getDimension(id)

/**
 * Returns the first locale in the configuration's preference list.
 */
public fun Context.getCurrentLocale(): Locale = resources.configuration.locales[0]

public fun <T> Context.createIntent(cls: Class<T>): Intent = Intent(this, cls)

/**
 * Only the night bits are compared, so an undefined night mode counts as not dark.
 */
public fun Resources.isDarkMode(): Boolean =
    configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

public fun isLandscape(resources: Resources): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Any orientation other than landscape, including undefined, counts as portrait.
 */
public fun isPortrait(resources: Resources): Boolean = !isLandscape(resources)
