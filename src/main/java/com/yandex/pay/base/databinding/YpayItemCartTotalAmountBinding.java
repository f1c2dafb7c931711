/*
 * Holds typed references to the cart total row: a LinearLayout root with ypayTextViewSum and
 * ypayTextViewTotalAmount TextViews. Inflation always goes through bind, which resolves both
 * children and throws if either is missing.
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

public final class YpayItemCartTotalAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayTextViewSum;

  @NonNull
  public final TextView ypayTextViewTotalAmount;

  private YpayItemCartTotalAmountBinding(@NonNull LinearLayout rootView, @NonNull TextView ypayTextViewSum, @NonNull TextView ypayTextViewTotalAmount) {
    this.rootView = rootView;
    this.ypayTextViewSum = ypayTextViewSum;
    this.ypayTextViewTotalAmount = ypayTextViewTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemCartTotalAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemCartTotalAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root; attaching happens afterwards,
    // only on request.
    View root = inflater.inflate(R.layout.ypay_item_cart_total_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemCartTotalAmountBinding bind(@NonNull View rootView) {
    int id;
    // ypay_textView_sum is looked up before ypay_textView_total_amount; whichever fails first
    // leaves its ID in id for the message.
    missingId: {
      id = R.id.ypay_textView_sum;
      TextView ypayTextViewSum = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextViewSum == null) {
        break missingId;
      }

      id = R.id.ypay_textView_total_amount;
      TextView ypayTextViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextViewTotalAmount == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new YpayItemCartTotalAmountBinding((LinearLayout) rootView, ypayTextViewSum, ypayTextViewTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
