package com.yandex.pay.base.presentation.ypaybutton.di

import dagger.Module

/**
 * The pay button's bindings of base.presentation; the button component includes it.
 */
@Module
internal interface BaseButtonModule
