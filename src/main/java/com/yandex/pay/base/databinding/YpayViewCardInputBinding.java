/*
 * Binds the card entry views: a container LinearLayout, the card number, expiration date and CVV
 * inputs, and an NFC icon. The layout has no root of its own. inflate adds its views into a
 * caller-supplied parent and binds that parent, so the parent becomes the binding's root. bind
 * checks the five children in fixed order and fails on the first absent one, naming its ID.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.CardNumberInputView;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.CvvInputView;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.ExpirationDateInputView;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayViewCardInputBinding implements ViewBinding {
  /**
   * Typed as View and never cast. It is whatever parent was passed to inflate, or whatever view
   * was passed to bind, so any container type works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout ypayCardBindingLayout;

  @NonNull
  public final CvvInputView ypayCardCvvInput;

  @NonNull
  public final ExpirationDateInputView ypayCardExpirationDateInput;

  @NonNull
  public final CardNumberInputView ypayCardNumberInput;

  @NonNull
  public final ImageView ypayNfcIcon;

  private YpayViewCardInputBinding(@NonNull View rootView, @NonNull LinearLayout ypayCardBindingLayout, @NonNull CvvInputView ypayCardCvvInput, @NonNull ExpirationDateInputView ypayCardExpirationDateInput, @NonNull CardNumberInputView ypayCardNumberInput, @NonNull ImageView ypayNfcIcon) {
    this.rootView = rootView;
    this.ypayCardBindingLayout = ypayCardBindingLayout;
    this.ypayCardCvvInput = ypayCardCvvInput;
    this.ypayCardExpirationDateInput = ypayCardExpirationDateInput;
    this.ypayCardNumberInput = ypayCardNumberInput;
    this.ypayNfcIcon = ypayNfcIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewCardInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the content to a non-null parent. That is
    // why the next line binds parent itself rather than a separately returned view.
    inflater.inflate(R.layout.ypay_view_card_input, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewCardInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run container, CVV, expiration date, card number, then NFC icon. id is updated
      // before each one, so with several views missing the message names the earliest in this
      // order, ypay_card_binding_layout first.
      id = R.id.ypay_card_binding_layout;
      LinearLayout ypayCardBindingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardBindingLayout == null) {
        break missingId;
      }

      id = R.id.ypay_card_cvv_input;
      CvvInputView ypayCardCvvInput = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardCvvInput == null) {
        break missingId;
      }

      id = R.id.ypay_card_expiration_date_input;
      ExpirationDateInputView ypayCardExpirationDateInput = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardExpirationDateInput == null) {
        break missingId;
      }

      id = R.id.ypay_card_number_input;
      CardNumberInputView ypayCardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardNumberInput == null) {
        break missingId;
      }

      id = R.id.ypay_nfc_icon;
      ImageView ypayNfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (ypayNfcIcon == null) {
        break missingId;
      }

      // rootView is passed without a cast, unlike the layouts that have their own root, so no
      // root-type check happens here.
      return new YpayViewCardInputBinding(rootView, ypayCardBindingLayout, ypayCardCvvInput, ypayCardExpirationDateInput, ypayCardNumberInput, ypayNfcIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
