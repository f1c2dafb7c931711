package com.yandex.pay.di.ypaybutton

import dagger.Module

/**
 * The pay button's own bindings: its store host is built by its constructor.
 */
@Module
internal interface PayButtonModule
