/*
 * Bundles what a sheet navigator works with: an activity lookup, the fragment container and
 * snackbar coordinator ids, and the NavController it drives.
 */
package com.yandex.pay.core.navigation.impl

import android.app.Activity
import androidx.annotation.IdRes
import androidx.navigation.NavController

public class NavigatorSettings(
    public val activityProvider: () -> Activity,
    @param:IdRes public val fragmentContainer: Int,
    @param:IdRes public val snackBarCoordinator: Int,
    public val navController: NavController,
)
