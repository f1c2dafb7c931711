/*
 * Binds the payment-snippet views, which are inflated straight into a caller's container rather
 * than under a root of their own. inflate adds the layout's children to parent and then binds
 * parent, so getRoot returns the caller's container. bind looks up the three required children in
 * order and throws if any is absent.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayViewPaymentSnippetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ypayAccessoryImage;

  @NonNull
  public final ImageView ypayCardItemImage;

  @NonNull
  public final TextView ypayTitle;

  private YpayViewPaymentSnippetBinding(@NonNull View rootView, @NonNull ImageView ypayAccessoryImage, @NonNull ImageView ypayCardItemImage, @NonNull TextView ypayTitle) {
    this.rootView = rootView;
    this.ypayAccessoryImage = ypayAccessoryImage;
    this.ypayCardItemImage = ypayCardItemImage;
    this.ypayTitle = ypayTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewPaymentSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at runtime as well, since Java callers can pass null despite the annotation; the
    // failure happens before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the snippet's views join whatever parent
    // already holds.
    inflater.inflate(R.layout.ypay_view_payment_snippet, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewPaymentSnippetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, the error names the first missing view.
    missingId: {
      id = R.id.ypay_accessory_image;
      ImageView ypayAccessoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayAccessoryImage == null) {
        break missingId;
      }

      id = R.id.ypay_card_item_image;
      ImageView ypayCardItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardItemImage == null) {
        break missingId;
      }

      id = R.id.ypay_title;
      TextView ypayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitle == null) {
        break missingId;
      }

      return new YpayViewPaymentSnippetBinding(rootView, ypayAccessoryImage, ypayCardItemImage, ypayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
