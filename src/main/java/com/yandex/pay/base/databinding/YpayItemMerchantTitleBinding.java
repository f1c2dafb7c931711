/*
 * Holds a layout whose root is a single TextView, stored and returned by getRoot with no children
 * looked up; both inflate overloads funnel into bind.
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

public final class YpayItemMerchantTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private YpayItemMerchantTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemMerchantTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemMerchantTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the TextView that bind casts.
    View root = inflater.inflate(R.layout.ypay_item_merchant_title, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemMerchantTitleBinding bind(@NonNull View rootView) {
    // Null is rejected with an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new YpayItemMerchantTitleBinding((TextView) rootView);
  }
}
