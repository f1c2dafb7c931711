package com.yandex.pay.base.presentation.navigation

/**
 * The host's settings for the screens shared between payment flows.
 */
public interface ISharedScreensSetup
