/*
 * Four states cover which of avatar and card the button has. The avatar drawable may still be null
 * where a state carries one, while the card is required wherever it appears.
 */
package com.yandex.pay.base.presentation.ypaybutton.contract

import android.graphics.drawable.Drawable
import com.yandex.pay.base.core.models.cards.UserCard

/**
 * What the pay button knows of the user: nothing, the avatar, the card, or both.
 */
public sealed interface ButtonUserInformation {
    public data object NoPersonalized : ButtonUserInformation

    public data class OnlyAvatar(val avatar: Drawable?) : ButtonUserInformation

    public data class OnlyCard(val card: UserCard) : ButtonUserInformation

    public data class Personalized(val avatar: Drawable?, val card: UserCard) : ButtonUserInformation
}

/**
 * The when has no else branch, so adding a subtype fails compilation until it is placed here.
 */
public fun ButtonUserInformation.cardOrNull(): UserCard? = when (this) {
    is ButtonUserInformation.OnlyCard -> card
    is ButtonUserInformation.Personalized -> card
    is ButtonUserInformation.NoPersonalized, is ButtonUserInformation.OnlyAvatar -> null
}
