/*
 * Binds ypay_fragment_nfc_scan, exposing two LinearLayout sections and two buttons under a
 * LinearLayout root. inflate builds the tree and calls bind, which checks ypay_disabled_layout,
 * ypay_enable_button, ypay_enabled_layout and ypay_enter_manually in order. It fails on the first
 * missing one with its resource name in a NullPointerException. Both sections are bound together,
 * so the layout must contain both for bind to succeed.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayFragmentNfcScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as LinearLayout, so the view under ypay_disabled_layout must be a LinearLayout or a
   * subclass; otherwise the typed assignment in bind throws ClassCastException. The same holds for
   * ypay_enabled_layout.
   */
  @NonNull
  public final LinearLayout ypayDisabledLayout;

  @NonNull
  public final Button ypayEnableButton;

  @NonNull
  public final LinearLayout ypayEnabledLayout;

  @NonNull
  public final Button ypayEnterManually;

  private YpayFragmentNfcScanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ypayDisabledLayout, @NonNull Button ypayEnableButton, @NonNull LinearLayout ypayEnabledLayout, @NonNull Button ypayEnterManually) {
    this.rootView = rootView;
    this.ypayDisabledLayout = ypayDisabledLayout;
    this.ypayEnableButton = ypayEnableButton;
    this.ypayEnabledLayout = ypayEnabledLayout;
    this.ypayEnterManually = ypayEnterManually;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentNfcScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value stays the layout root. Attaching happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_fragment_nfc_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentNfcScanBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id on the view that was not found and jumps to the throw.
    missingId: {
      id = R.id.ypay_disabled_layout;
      LinearLayout ypayDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (ypayDisabledLayout == null) {
        break missingId;
      }

      id = R.id.ypay_enable_button;
      Button ypayEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayEnableButton == null) {
        break missingId;
      }

      id = R.id.ypay_enabled_layout;
      LinearLayout ypayEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (ypayEnabledLayout == null) {
        break missingId;
      }

      id = R.id.ypay_enter_manually;
      Button ypayEnterManually = ViewBindings.findChildViewById(rootView, id);
      if (ypayEnterManually == null) {
        break missingId;
      }

      return new YpayFragmentNfcScanBinding((LinearLayout) rootView, ypayDisabledLayout, ypayEnableButton, ypayEnabledLayout, ypayEnterManually);
    }
    // The resource name makes the message name the view. For example, it gives the entry for
    // R.id.ypay_enter_manually when only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
