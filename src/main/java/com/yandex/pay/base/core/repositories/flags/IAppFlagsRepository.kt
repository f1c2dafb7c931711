/*
 * Boolean flags keyed by Flag, which can be read, written and invalidated.
 */
package com.yandex.pay.base.core.repositories.flags

import com.yandex.pay.base.core.models.flags.Flag

public interface IAppFlagsRepository {
    public fun getFlag(flag: Flag): Boolean
    public fun putFlag(flag: Flag, value: Boolean)
    public fun invalidate()
}
