package ru.evtatia.sdk.two_fa

/**
 * Settings of a 2FA flow: the process it confirms.
 */
internal class Config(val processId: String)
