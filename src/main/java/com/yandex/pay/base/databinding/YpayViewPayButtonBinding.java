/*
 * Binds the pay-button layout's views to typed fields so callers avoid repeated id lookups. Either
 * inflate overload produces the view tree and hands it to bind. bind finds each required child by
 * id in a fixed order and builds the immutable binding through the private constructor. The
 * layout's root must be a LinearLayout, because bind casts the passed view to one. A missing child
 * stops construction with a NullPointerException naming that view's resource, so every binding
 * that exists has all its fields set.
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

public final class YpayViewPayButtonBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reachable only through getRoot, which returns it typed as
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ypayAvatar;

  @NonNull
  public final ImageView ypayCardItemImage;

  @NonNull
  public final TextView ypayCardNumber;

  @NonNull
  public final TextView ypayErrorText;

  @NonNull
  public final LinearLayout ypayLinearlayout;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final TextView ypayPlusText;

  @NonNull
  public final TextView ypayText;

  private YpayViewPayButtonBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull ImageView ypayAvatar, @NonNull ImageView ypayCardItemImage, @NonNull TextView ypayCardNumber, @NonNull TextView ypayErrorText, @NonNull LinearLayout ypayLinearlayout, @NonNull ImageView ypayLogo, @NonNull TextView ypayPlusText, @NonNull TextView ypayText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ypayAvatar = ypayAvatar;
    this.ypayCardItemImage = ypayCardItemImage;
    this.ypayCardNumber = ypayCardNumber;
    this.ypayErrorText = ypayErrorText;
    this.ypayLinearlayout = ypayLinearlayout;
    this.ypayLogo = ypayLogo;
    this.ypayPlusText = ypayPlusText;
    this.ypayText = ypayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewPayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not turned into layout params, so the
    // caller must supply them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewPayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the parent generate layout params
    // for the root, yet returns the root itself rather than the parent; the root is then added by
    // hand only when asked.
    View root = inflater.inflate(R.layout.ypay_view_pay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewPayButtonBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup stores its id before searching, so a break leaves id naming
    // exactly the first missing view for the error below.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ypay_avatar;
      ImageView ypayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatar == null) {
        break missingId;
      }

      id = R.id.ypay_card_item_image;
      ImageView ypayCardItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardItemImage == null) {
        break missingId;
      }

      id = R.id.ypay_card_number;
      TextView ypayCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardNumber == null) {
        break missingId;
      }

      id = R.id.ypay_error_text;
      TextView ypayErrorText = ViewBindings.findChildViewById(rootView, id);
      if (ypayErrorText == null) {
        break missingId;
      }

      id = R.id.ypay_linearlayout;
      LinearLayout ypayLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (ypayLinearlayout == null) {
        break missingId;
      }

      id = R.id.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = R.id.ypay_plus_text;
      TextView ypayPlusText = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusText == null) {
        break missingId;
      }

      id = R.id.ypay_text;
      TextView ypayText = ViewBindings.findChildViewById(rootView, id);
      if (ypayText == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new YpayViewPayButtonBinding((LinearLayout) rootView, progressBar, ypayAvatar, ypayCardItemImage, ypayCardNumber, ypayErrorText, ypayLinearlayout, ypayLogo, ypayPlusText, ypayText);
    }
    // getResourceName gives package:id/name, so a missing ypay_logo yields a message ending in
    // :id/ypay_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
