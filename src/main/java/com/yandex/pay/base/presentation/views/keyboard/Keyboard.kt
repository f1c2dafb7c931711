/*
 * Hides the soft keyboard for the window that holds the given view, using that view's window token
 * and no flags.
 */
package com.yandex.pay.base.presentation.views.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

public object Keyboard {

    public fun hide(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
