/*
 * Lets the shown screen take over sheet closing, so `BottomSheetActivityController` skips its own
 * dismiss callback.
 */
package com.yandex.pay.base.presentation.activity.bottomsheet

/**
 * A screen that handles the closing of the sheet itself.
 */
public interface BottomSheetCloseInterceptor {
    public fun onCloseBottomSheet()
}
