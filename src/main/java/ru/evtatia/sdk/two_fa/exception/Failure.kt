package ru.evtatia.sdk.two_fa.exception

/**
 * A failed step of the 2FA flow. As a Throwable it is Serializable, so a SavedStateHandle keeps it.
 */
class Failure(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
