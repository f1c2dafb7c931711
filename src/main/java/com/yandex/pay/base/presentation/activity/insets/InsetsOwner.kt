/*
 * Lets a screen reach its activity's `ActivityInsetsController` to read keyboard state or hide the
 * keyboard.
 */
package com.yandex.pay.base.presentation.activity.insets

/**
 * An activity whose screens can follow the keyboard.
 */
public interface InsetsOwner {
    public val insetsController: ActivityInsetsController
}
