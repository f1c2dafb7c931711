/*
 * Session-wide store of the user settings state, starting Empty; readers take the ids only from
 * Initial or Updated.
 */
package com.yandex.pay.base.core.repositories.settings

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.StateRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
public class UserSettingsRepository @Inject constructor() :
    StateRepository<UserSettingsState>(UserSettingsState.Empty)
