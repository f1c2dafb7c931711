/*
 * Backend implementations of the three user-data contracts, each filling BackendUseCase's hooks.
 * None of them needs request parameters, so transformRequest yields Unit, performRequest calls one
 * API endpoint, and transformResponse maps the DTO into the core model. They are bound to their
 * contracts in the session data module.
 */
package com.yandex.pay.base.data.network

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.usecases.network.contacts.RequestContactsUseCase
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.UserDetailsDto
import com.yandex.pay.core.network.models.UserSettingsDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendRequestUserDetailsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<Unit, Unit, UserDetailsDto, UserDetails>(dispatchers), RequestUserDetailsUseCase {

    /**
     * The Unit params map to a Unit request, because the API call takes no arguments.
     */
    override fun transformRequest(params: Unit) = Unit

    override suspend fun performRequest(request: Unit) = api.getUserDetails()

    /**
     * Only the name and the avatar are carried over into UserDetails.
     */
    override fun transformResponse(response: UserDetailsDto) = UserDetails(response.name, response.avatar)
}

internal class BackendGetUserSettingsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<Unit, Unit, UserSettingsDto, UserSettings>(dispatchers), GetUserSettingsUseCase {

    override fun transformRequest(params: Unit) = Unit

    override suspend fun performRequest(request: Unit) = api.getUserSettings()

    /**
     * Keeps only the billing id and the default payment method id, passed in that order to
     * UserSettings.
     */
    override fun transformResponse(response: UserSettingsDto) =
        UserSettings(response.billingId, response.defaultPaymentMethodId)
}

/**
 * Contacts that the backend sends without an id are left out: nothing could select them.
 */
internal class BackendRequestContactsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<Unit, Unit, List<ContactDto>, List<Contact>>(dispatchers), RequestContactsUseCase {

    /**
     * There is nothing to send, so the request stays Unit as in the other two use cases.
     */
    override fun transformRequest(params: Unit) = Unit

    override suspend fun performRequest(request: Unit) = api.getContacts()

    /**
     * mapNotNull skips a contact whose id is null. For example, three DTOs with one missing id
     * give two contacts, in the order the backend sent them. The other fields are passed through
     * as they are, even when null.
     */
    override fun transformResponse(response: List<ContactDto>) = response.mapNotNull { dto ->
        dto.id?.let { Contact(it, dto.firstName, dto.secondName, dto.email, dto.phoneNumber) }
    }
}
