/*
 * Binds a LinearLayout holding a title and a subtitle TextView for a contact row. inflate produces
 * the layout without attaching it through the inflater, attaches it by hand if requested, then
 * passes it to bind. bind resolves both children by ID below the root and returns a binding only
 * when both exist; otherwise it throws with the missing view's resource name.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class YpayItemPaymentScreenBillingContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypaySubtitle;

  @NonNull
  public final TextView ypayTitle;

  private YpayItemPaymentScreenBillingContactBinding(@NonNull LinearLayout rootView, @NonNull TextView ypaySubtitle, @NonNull TextView ypayTitle) {
    this.rootView = rootView;
    this.ypaySubtitle = ypaySubtitle;
    this.ypayTitle = ypayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentScreenBillingContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentScreenBillingContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent to layout params only. A null parent combined with attachToParent
    // true fails on the addView call.
    View root = inflater.inflate(R.layout.ypay_item_payment_screen_billing_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentScreenBillingContactBinding bind(@NonNull View rootView) {
    int id;
    // The subtitle is checked before the title, so if both are absent the message names
    // ypay_subtitle. id always holds the ID of the lookup that just ran, and the exception after
    // the block depends on that.
    missingId: {
      id = R.id.ypay_subtitle;
      TextView ypaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypaySubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_title;
      TextView ypayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitle == null) {
        break missingId;
      }

      return new YpayItemPaymentScreenBillingContactBinding((LinearLayout) rootView, ypaySubtitle, ypayTitle);
    }
    // The resource name comes from the root's own resources, so it reflects the IDs defined where
    // rootView was created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
