/*
 * Binds a LinearLayout that holds two TextViews, the error code text and a title label, both
 * looked up by ID. inflate builds the layout detached from parent, adds it only if asked, and
 * hands it to bind. bind either returns a binding holding all three references or throws, naming
 * the first required ID it could not find.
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
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayItemPaymentResultErrorCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayTextErrorCode;

  @NonNull
  public final TextView ypayTitleLabel;

  private YpayItemPaymentResultErrorCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView ypayTextErrorCode, @NonNull TextView ypayTitleLabel) {
    this.rootView = rootView;
    this.ypayTextErrorCode = ypayTextErrorCode;
    this.ypayTitleLabel = ypayTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultErrorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultErrorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params. If attachToParent
    // is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_error_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultErrorCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that failed. For
    // example, if ypay_text_error_code is found but ypay_title_label is not, control skips the
    // constructor with id equal to R.id.ypay_title_label. Checks run in source order, so when both
    // are missing the error names ypay_text_error_code.
    missingId: {
      id = R.id.ypay_text_error_code;
      TextView ypayTextErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextErrorCode == null) {
        break missingId;
      }

      id = R.id.ypay_title_label;
      TextView ypayTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleLabel == null) {
        break missingId;
      }

      return new YpayItemPaymentResultErrorCodeBinding((LinearLayout) rootView, ypayTextErrorCode, ypayTitleLabel);
    }
    // Reached only through a break. The resource name of the failed id turns the message into a
    // readable view name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
