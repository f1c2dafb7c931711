package ru.evtatia.sdk.auth.api.enrollment.model

import java.io.Serializable

/**
 * An enrollment process, handed between auth screens as a navigation argument.
 */
data class EnrollmentProcess(val id: String) : Serializable
