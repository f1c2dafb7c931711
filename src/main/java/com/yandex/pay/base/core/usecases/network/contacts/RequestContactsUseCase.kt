/*
 * Contract for loading the user's saved contacts as a Result wrapping the list.
 */
package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.base.core.models.contacts.Contact

internal interface RequestContactsUseCase {
    suspend fun execute(params: Unit): Result<List<Contact>>
}
