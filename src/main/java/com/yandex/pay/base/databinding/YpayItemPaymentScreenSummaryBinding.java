/*
 * Binds a layout made of a single SummaryItemView that serves as both the root and ypaySummary.
 * inflate builds the view, optionally attaches it to parent, and always finishes in bind. bind
 * checks only for null and casts, since there are no child views to look up.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yandex.pay.base.presentation.views.payment.SummaryItemView;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;

public final class YpayItemPaymentScreenSummaryBinding implements ViewBinding {
  @NonNull
  private final SummaryItemView rootView;

  @NonNull
  public final SummaryItemView ypaySummary;

  private YpayItemPaymentScreenSummaryBinding(@NonNull SummaryItemView rootView, @NonNull SummaryItemView ypaySummary) {
    this.rootView = rootView;
    this.ypaySummary = ypaySummary;
  }

  @Override
  @NonNull
  public SummaryItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentScreenSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentScreenSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so parent only shapes layout params. A null parent
    // with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.ypay_item_payment_screen_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentScreenSummaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root itself is the summary view. If the layout's root is not a SummaryItemView, this
    // cast throws ClassCastException before any binding is built.
    SummaryItemView ypaySummary = (SummaryItemView) rootView;

    return new YpayItemPaymentScreenSummaryBinding((SummaryItemView) rootView, ypaySummary);
  }
}
