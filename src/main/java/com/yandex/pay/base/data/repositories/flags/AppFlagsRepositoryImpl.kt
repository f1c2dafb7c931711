/*
 * Implements the flag repository contract by passing each read, write and invalidate straight to
 * AppFlagsFileCache. Flags therefore live in SharedPreferences for the session scope, and
 * invalidation wipes them all.
 */
package com.yandex.pay.base.data.repositories.flags

import com.yandex.pay.base.core.models.flags.Flag
import com.yandex.pay.base.core.repositories.flags.IAppFlagsRepository
import com.yandex.pay.core.di.scopes.SessionScope

import javax.inject.Inject

@SessionScope
internal class AppFlagsRepositoryImpl @Inject constructor(
    private val appFlagsFileCache: AppFlagsFileCache,
) : IAppFlagsRepository {
    override fun getFlag(flag: Flag): Boolean =
        appFlagsFileCache.getFlag(flag)

    override fun putFlag(flag: Flag, value: Boolean) {
        appFlagsFileCache.putFlag(flag, value)
    }

    /**
     * After invalidate, getFlag returns false for every flag until putFlag writes it again.
     */
    override fun invalidate() {
        appFlagsFileCache.drop()
    }
}
