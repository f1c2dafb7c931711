/*
 * Binds ypay_fragment_confirm_3ds, exposing three text views and a FrameLayout under a
 * LinearLayout root. inflate produces the view tree and calls bind, which looks up ypay_subtitle,
 * ypay_text, ypay_title and ypay_webview in that order. The first missing view ends the lookup
 * with an exception naming it; otherwise all four go to the private constructor.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayFragmentConfirm3dsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypaySubtitle;

  @NonNull
  public final TextView ypayText;

  @NonNull
  public final TextView ypayTitle;

  @NonNull
  public final FrameLayout ypayWebview;

  private YpayFragmentConfirm3dsBinding(@NonNull LinearLayout rootView, @NonNull TextView ypaySubtitle, @NonNull TextView ypayText, @NonNull TextView ypayTitle, @NonNull FrameLayout ypayWebview) {
    this.rootView = rootView;
    this.ypaySubtitle = ypaySubtitle;
    this.ypayText = ypayText;
    this.ypayTitle = ypayTitle;
    this.ypayWebview = ypayWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentConfirm3dsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentConfirm3dsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. With attachToParent
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.ypay_fragment_confirm_3ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentConfirm3dsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block early, leaving id on the view that was missing.
    missingId: {
      id = R.id.ypay_subtitle;
      TextView ypaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypaySubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_text;
      TextView ypayText = ViewBindings.findChildViewById(rootView, id);
      if (ypayText == null) {
        break missingId;
      }

      id = R.id.ypay_title;
      TextView ypayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitle == null) {
        break missingId;
      }

      // ypay_webview is bound as a FrameLayout, so the view under that id must be a FrameLayout or
      // a subclass. Otherwise the typed assignment throws ClassCastException.
      id = R.id.ypay_webview;
      FrameLayout ypayWebview = ViewBindings.findChildViewById(rootView, id);
      if (ypayWebview == null) {
        break missingId;
      }

      return new YpayFragmentConfirm3dsBinding((LinearLayout) rootView, ypaySubtitle, ypayText, ypayTitle, ypayWebview);
    }
    // Converts the failing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
