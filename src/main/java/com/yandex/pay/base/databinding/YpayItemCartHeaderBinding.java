/*
 * Holds a layout whose only view is a TextView root, exposed both through getRoot and as
 * ypayTextviewMerchantInfo; both references point to the same object.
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

public final class YpayItemCartHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ypayTextviewMerchantInfo;

  private YpayItemCartHeaderBinding(@NonNull TextView rootView, @NonNull TextView ypayTextviewMerchantInfo) {
    this.rootView = rootView;
    this.ypayTextviewMerchantInfo = ypayTextviewMerchantInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemCartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the TextView, never the parent.
    View root = inflater.inflate(R.layout.ypay_item_cart_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemCartHeaderBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is itself the merchant info view; a root of another type throws ClassCastException
    // here.
    TextView ypayTextviewMerchantInfo = (TextView) rootView;

    return new YpayItemCartHeaderBinding((TextView) rootView, ypayTextviewMerchantInfo);
  }
}
