/*
 * Holds typed references to the card input layout: a LinearLayout root with a title, a summary
 * item, a card input view, an error label and a bottom bar. Both inflate overloads end in bind,
 * which finds every child or throws, so a returned holder never has a null field.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.CardInputView;
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView;
import com.yandex.pay.base.presentation.views.payment.SummaryItemView;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayFragmentPaymentCardInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBottomBarWithAgreementView ypayBottomBar;

  @NonNull
  public final TextView ypayCardInputErrorLabel;

  @NonNull
  public final CardInputView ypayCardInputView;

  @NonNull
  public final SummaryItemView ypaySummary;

  @NonNull
  public final TextView ypayTitle;

  private YpayFragmentPaymentCardInputBinding(@NonNull LinearLayout rootView, @NonNull ButtonBottomBarWithAgreementView ypayBottomBar, @NonNull TextView ypayCardInputErrorLabel, @NonNull CardInputView ypayCardInputView, @NonNull SummaryItemView ypaySummary, @NonNull TextView ypayTitle) {
    this.rootView = rootView;
    this.ypayBottomBar = ypayBottomBar;
    this.ypayCardInputErrorLabel = ypayCardInputErrorLabel;
    this.ypayCardInputView = ypayCardInputView;
    this.ypaySummary = ypaySummary;
    this.ypayTitle = ypayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // instead of the layout root that bind expects; the parent is still passed so it supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.ypay_fragment_payment_card_input, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentPaymentCardInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; lookups run top
    // to bottom and only the first absent view is reported.
    missingId: {
      id = R.id.ypay_bottom_bar;
      ButtonBottomBarWithAgreementView ypayBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomBar == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_error_label;
      TextView ypayCardInputErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputErrorLabel == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_view;
      CardInputView ypayCardInputView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputView == null) {
        break missingId;
      }

      id = R.id.ypay_summary;
      SummaryItemView ypaySummary = ViewBindings.findChildViewById(rootView, id);
      if (ypaySummary == null) {
        break missingId;
      }

      id = R.id.ypay_title;
      TextView ypayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // children were found.
      return new YpayFragmentPaymentCardInputBinding((LinearLayout) rootView, ypayBottomBar, ypayCardInputErrorLabel, ypayCardInputView, ypaySummary, ypayTitle);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
