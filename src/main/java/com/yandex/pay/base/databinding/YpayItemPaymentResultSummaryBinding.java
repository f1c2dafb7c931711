/*
 * Binds a layout whose whole content is one TextView, used both as root and as ypayTotal. inflate
 * creates it detached, optionally adds it to parent afterwards, and passes it to bind, which only
 * rejects null and casts.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;

public final class YpayItemPaymentResultSummaryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ypayTotal;

  private YpayItemPaymentResultSummaryBinding(@NonNull TextView rootView, @NonNull TextView ypayTotal) {
    this.rootView = rootView;
    this.ypayTotal = ypayTotal;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it in the next
    // step.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultSummaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException here; this layout has no child
    // lookups that could report a missing ID.
    return new YpayItemPaymentResultSummaryBinding((TextView) rootView, (TextView) rootView);
  }
}
