/*
 * Wraps the inflated ypay_fragment_addcard layout and exposes its card-entry views as typed final
 * fields, so callers need no lookups of their own. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each required child by id in a fixed order and either
 * builds the holder or throws, naming the first id it could not find. All fields are set once in
 * the private constructor, so a holder exists only when every view was found.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.AddCardRootLayout;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.CardInputView;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.NfcPopupHintView;
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarView;
import com.yandex.pay.base.presentation.views.buttons.MainButton;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayFragmentAddcardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as AddCardRootLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final AddCardRootLayout rootView;

  @NonNull
  public final ButtonBottomBarView bottomBar;

  @NonNull
  public final ImageView ypayBackButton;

  @NonNull
  public final TextView ypayCardInputErrorLabel;

  @NonNull
  public final TextView ypayCardInputFirstCardAnnouncement;

  @NonNull
  public final TextView ypayCardInputStateTextView;

  @NonNull
  public final CardInputView ypayCardInputView;

  @NonNull
  public final MainButton ypayLandscapeButton;

  @NonNull
  public final NfcPopupHintView ypayNfcPopupHint;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private YpayFragmentAddcardBinding(@NonNull AddCardRootLayout rootView, @NonNull ButtonBottomBarView bottomBar, @NonNull ImageView ypayBackButton, @NonNull TextView ypayCardInputErrorLabel, @NonNull TextView ypayCardInputFirstCardAnnouncement, @NonNull TextView ypayCardInputStateTextView, @NonNull CardInputView ypayCardInputView, @NonNull MainButton ypayLandscapeButton, @NonNull NfcPopupHintView ypayNfcPopupHint) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.ypayBackButton = ypayBackButton;
    this.ypayCardInputErrorLabel = ypayCardInputErrorLabel;
    this.ypayCardInputFirstCardAnnouncement = ypayCardInputFirstCardAnnouncement;
    this.ypayCardInputStateTextView = ypayCardInputStateTextView;
    this.ypayCardInputView = ypayCardInputView;
    this.ypayLandscapeButton = ypayLandscapeButton;
    this.ypayNfcPopupHint = ypayNfcPopupHint;
  }

  @Override
  @NonNull
  public AddCardRootLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach, so the root gets no layout params from a parent until
   * it is added somewhere.
   */
  @NonNull
  public static YpayFragmentAddcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static YpayFragmentAddcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the call returns the layout's own root
    // rather than the parent. A non-null parent still supplies layout params for it, and the
    // explicit addView below attaches it.
    View root = inflater.inflate(R.layout.ypay_fragment_addcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree follows ypay_fragment_addcard, including one inflated elsewhere.
   * The views are searched among rootView's descendants through ViewBindings.findChildViewById.
   */
  @NonNull
  public static YpayFragmentAddcardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, skipping the later
    // lookups and the constructor call.
    missingId: {
      id = R.id.bottom_bar;
      ButtonBottomBarView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.ypay_back_button;
      ImageView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_error_label;
      TextView ypayCardInputErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputErrorLabel == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_first_card_announcement;
      TextView ypayCardInputFirstCardAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputFirstCardAnnouncement == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_state_text_view;
      TextView ypayCardInputStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputStateTextView == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_view;
      CardInputView ypayCardInputView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputView == null) {
        break missingId;
      }

      id = R.id.ypay_landscape_button;
      MainButton ypayLandscapeButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayLandscapeButton == null) {
        break missingId;
      }

      id = R.id.ypay_nfc_popup_hint;
      NfcPopupHintView ypayNfcPopupHint = ViewBindings.findChildViewById(rootView, id);
      if (ypayNfcPopupHint == null) {
        break missingId;
      }

      // Reached only if all eight lookups returned non-null. The cast throws ClassCastException if
      // the root is not an AddCardRootLayout.
      return new YpayFragmentAddcardBinding((AddCardRootLayout) rootView, bottomBar, ypayBackButton, ypayCardInputErrorLabel, ypayCardInputFirstCardAnnouncement, ypayCardInputStateTextView, ypayCardInputView, ypayLandscapeButton, ypayNfcPopupHint);
    }
    // Example: if bottom_bar is present but ypay_back_button is not, id still holds
    // R.id.ypay_back_button, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning null, so the
    // @NonNull result is never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
