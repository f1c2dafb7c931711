/*
 * Stores a single boolean under a fixed preferences key, implementing Cache so callers can read,
 * set or reset it. get returns false when the key was never written.
 */
package com.yandex.pay.base.data.repositories.nfc

import android.content.SharedPreferences

import com.yandex.pay.base.core.cache.Cache

import javax.inject.Inject

internal class PopupNfcHintCache @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : Cache<Boolean> {

    /**
     * Resetting writes false rather than removing the key, and get reads that the same as an
     * absent key.
     */
    override fun drop() {
        sharedPreferences.edit()
            .putBoolean(TAG, false)
            .apply()
    }

    override fun get(): Boolean = sharedPreferences.getBoolean(TAG, false)

    override fun save(value: Boolean) {
        sharedPreferences.edit()
            .putBoolean(TAG, value)
            .apply()
    }

    private companion object {
        const val TAG = "PopupNfcHintState"
    }
}
