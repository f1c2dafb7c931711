/*
 * Persists boolean flags in SharedPreferences under each flag's key, where a key that was never
 * written reads as false. Writes and clearing go through an editor that is applied asynchronously.
 */
package com.yandex.pay.base.data.repositories.flags

import android.content.SharedPreferences

import com.yandex.pay.base.core.models.flags.Flag
import com.yandex.pay.core.di.scopes.SessionScope

import javax.inject.Inject

@SessionScope
internal class AppFlagsFileCache @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) {
    fun getFlag(flag: Flag): Boolean =
        sharedPreferences.getBoolean(flag.key, false)

    fun putFlag(flag: Flag, value: Boolean) {
        sharedPreferences.edit().apply {
            putBoolean(flag.key, value)
            apply()
        }
    }

    /**
     * clear() removes every key in these preferences, so after drop every flag reads false again.
     */
    fun drop() {
        sharedPreferences.edit().apply {
            clear()
            apply()
        }
    }
}
