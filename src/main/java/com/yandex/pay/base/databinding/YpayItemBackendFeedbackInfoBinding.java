/*
 * Holds a layout whose root is itself the only view, a TextView, so the root and
 * ypayBackendFeedbackInfoView refer to the same object and no child lookup is needed.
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

public final class YpayItemBackendFeedbackInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ypayBackendFeedbackInfoView;

  private YpayItemBackendFeedbackInfoBinding(@NonNull TextView rootView, @NonNull TextView ypayBackendFeedbackInfoView) {
    this.rootView = rootView;
    this.ypayBackendFeedbackInfoView = ypayBackendFeedbackInfoView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemBackendFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemBackendFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the TextView itself rather than the parent,
    // which the cast in bind requires.
    View root = inflater.inflate(R.layout.ypay_item_backend_feedback_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemBackendFeedbackInfoBinding bind(@NonNull View rootView) {
    // The explicit null check gives an exception naming rootView instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The same view fills both fields; a root that is not a TextView throws ClassCastException.
    return new YpayItemBackendFeedbackInfoBinding((TextView) rootView, (TextView) rootView);
  }
}
