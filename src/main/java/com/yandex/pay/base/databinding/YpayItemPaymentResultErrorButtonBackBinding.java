/*
 * Wraps a layout whose only view is a MainButton, so the root and ypayTryAgainButton are the same
 * object. Both inflate overloads end in bind, which checks for null and casts; after that, the
 * binding only hands back the references it received at construction.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yandex.pay.base.presentation.views.buttons.MainButton;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;

public final class YpayItemPaymentResultErrorButtonBackBinding implements ViewBinding {
  @NonNull
  private final MainButton rootView;

  @NonNull
  public final MainButton ypayTryAgainButton;

  private YpayItemPaymentResultErrorButtonBackBinding(@NonNull MainButton rootView, @NonNull MainButton ypayTryAgainButton) {
    this.rootView = rootView;
    this.ypayTryAgainButton = ypayTryAgainButton;
  }

  @Override
  @NonNull
  public MainButton getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultErrorButtonBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultErrorButtonBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only supplies layout params here.
    // Attaching is done by the addView below, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_error_button_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultErrorButtonBackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The same view fills both fields. A root that is not a MainButton fails here with
    // ClassCastException rather than with a missing-view message.
    return new YpayItemPaymentResultErrorButtonBackBinding((MainButton) rootView, (MainButton) rootView);
  }
}
