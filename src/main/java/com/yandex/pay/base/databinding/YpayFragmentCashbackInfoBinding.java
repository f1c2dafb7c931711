/*
 * Binds ypay_fragment_cashback_info and exposes its title text, back button, placeholder text and
 * progress bar. Both inflate overloads end in bind, which looks up the four ids in a fixed order
 * and stops at the first one not found. That missing id becomes a NullPointerException carrying
 * its resource name. A holder is built only when all four views exist, so its fields are never
 * null.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayFragmentCashbackInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayAccruedPointsTitle;

  @NonNull
  public final ImageView ypayBackButton;

  @NonNull
  public final TextView ypayNoPlusPointsPlaceholderText;

  @NonNull
  public final ProgressBar ypayPlusPointsProgress;

  private YpayFragmentCashbackInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView ypayAccruedPointsTitle, @NonNull ImageView ypayBackButton, @NonNull TextView ypayNoPlusPointsPlaceholderText, @NonNull ProgressBar ypayPlusPointsProgress) {
    this.rootView = rootView;
    this.ypayAccruedPointsTitle = ypayAccruedPointsTitle;
    this.ypayBackButton = ypayBackButton;
    this.ypayNoPlusPointsPlaceholderText = ypayNoPlusPointsPlaceholderText;
    this.ypayPlusPointsProgress = ypayPlusPointsProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentCashbackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root is left unattached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentCashbackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the inflated root rather than parent because attach is false here. The later
    // addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.ypay_fragment_cashback_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentCashbackInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being checked; its last value is what the error path reports.
    int id;
    // A break from any check skips the return and goes straight to the error path.
    missingId: {
      id = R.id.ypay_accrued_points_title;
      TextView ypayAccruedPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayAccruedPointsTitle == null) {
        break missingId;
      }

      id = R.id.ypay_back_button;
      ImageView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_no_plus_points_placeholder_text;
      TextView ypayNoPlusPointsPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (ypayNoPlusPointsPlaceholderText == null) {
        break missingId;
      }

      id = R.id.ypay_plus_points_progress;
      ProgressBar ypayPlusPointsProgress = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusPointsProgress == null) {
        break missingId;
      }

      // Built from four non-null views plus the root cast to LinearLayout; a root of another type
      // throws ClassCastException.
      return new YpayFragmentCashbackInfoBinding((LinearLayout) rootView, ypayAccruedPointsTitle, ypayBackButton, ypayNoPlusPointsPlaceholderText, ypayPlusPointsProgress);
    }
    // Example: with ypay_plus_points_progress missing, the first three checks pass, id is left as
    // R.id.ypay_plus_points_progress, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
