/*
 * Shows Material snackbars on the given view, one plain and one with an icon inside its text.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

public fun Fragment.showSnackBar(view: View, text: String, duration: Int) {
    Snackbar.make(view, text, duration).show()
}

/**
 * The icon stands before the text.
 */
public fun Fragment.showErrorSnackbar(view: View, text: String, duration: Int, @DrawableRes icon: Int) {
    val snackbar = Snackbar.make(view, text, duration)
    // The icon goes on the start side, so it sits right of the text in right-to-left layouts. If
    // no text view with that id is found, the snackbar shows without the icon.
    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        ?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    snackbar.show()
}
