package com.yandex.pay.presentation.main

/**
 * The activity keeps no screen state of its own; its view model runs intents only.
 */
internal class YPayActivityState
