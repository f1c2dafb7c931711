/*
 * Holds typed references to a cart cashback row: a LinearLayout root with two TextViews,
 * ypayTextViewCashback and ypayTextViewCashbackSum. bind fetches both children by ID and builds
 * the holder only when both exist.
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

public final class YpayItemCartCashbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayTextViewCashback;

  @NonNull
  public final TextView ypayTextViewCashbackSum;

  private YpayItemCartCashbackBinding(@NonNull LinearLayout rootView, @NonNull TextView ypayTextViewCashback, @NonNull TextView ypayTextViewCashbackSum) {
    this.rootView = rootView;
    this.ypayTextViewCashback = ypayTextViewCashback;
    this.ypayTextViewCashbackSum = ypayTextViewCashbackSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemCartCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the inflated root unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemCartCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row root, which bind requires; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.ypay_item_cart_cashback, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemCartCashbackBinding bind(@NonNull View rootView) {
    int id;
    // If ypay_textView_cashback is absent, the break fires with id still set to it, so the
    // exception names that ID and the second lookup never runs.
    missingId: {
      id = R.id.ypay_textView_cashback;
      TextView ypayTextViewCashback = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextViewCashback == null) {
        break missingId;
      }

      id = R.id.ypay_textView_cashback_sum;
      TextView ypayTextViewCashbackSum = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextViewCashbackSum == null) {
        break missingId;
      }

      return new YpayItemCartCashbackBinding((LinearLayout) rootView, ypayTextViewCashback, ypayTextViewCashbackSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
