/*
 * Session-wide store of the user's name and avatar, null until something sets it.
 */
package com.yandex.pay.base.core.repositories.user

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.StateRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
public class UserDetailsRepository @Inject constructor() : StateRepository<UserDetails?>(null)
