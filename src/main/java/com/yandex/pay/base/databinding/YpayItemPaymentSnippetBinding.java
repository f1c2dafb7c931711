/*
 * Binds a layout consisting of one PaymentSnippetView, exposed both through getRoot and through
 * paymentSnippetView. inflate builds it detached, attaches it to parent only when attachToParent
 * is true, and returns bind's result. bind has no child lookups; it only rejects null and casts
 * the root.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yandex.pay.base.presentation.views.payment.PaymentSnippetView;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;

public final class YpayItemPaymentSnippetBinding implements ViewBinding {
  @NonNull
  private final PaymentSnippetView rootView;

  @NonNull
  public final PaymentSnippetView paymentSnippetView;

  private YpayItemPaymentSnippetBinding(@NonNull PaymentSnippetView rootView, @NonNull PaymentSnippetView paymentSnippetView) {
    this.rootView = rootView;
    this.paymentSnippetView = paymentSnippetView;
  }

  @Override
  @NonNull
  public PaymentSnippetView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_item_payment_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentSnippetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is reused as the field value. A different root type fails here with
    // ClassCastException, and both fields are always the same object.
    PaymentSnippetView paymentSnippetView = (PaymentSnippetView) rootView;

    return new YpayItemPaymentSnippetBinding((PaymentSnippetView) rootView, paymentSnippetView);
  }
}
