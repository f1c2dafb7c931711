/*
 * Builds the two scopes once per instance: appScope on the default dispatcher and mainScope on
 * main immediate, each with its own job.
 */
package com.yandex.pay.core.utils.coroutines

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

public class DefaultCoroutineScopes @Inject constructor(
    dispatchers: CoroutineDispatchers,
) : CoroutineScopes {
    // One failing job does not cancel its siblings.
    override val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.default)
    override val mainScope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.mainImmediate)
}
