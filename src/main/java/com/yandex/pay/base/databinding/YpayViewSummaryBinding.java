/*
 * Binds the order-summary views, inflated into a container supplied by the caller instead of under
 * a root of their own. inflate attaches the layout to parent and binds parent itself, so getRoot
 * is that container. bind finds six required children in a fixed order and builds the binding only
 * if all are present. Otherwise it throws a NullPointerException carrying the missing view's
 * resource name.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayViewSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ypayCardItemAccessoryImage;

  @NonNull
  public final LinearLayout ypayContainerLabel;

  @NonNull
  public final ImageView ypayImageviewCart;

  @NonNull
  public final TextView ypayLabel;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies bind without a cast.
   */
  @NonNull
  public final View ypayShimmer;

  @NonNull
  public final TextView ypayTotal;

  private YpayViewSummaryBinding(@NonNull View rootView, @NonNull ImageView ypayCardItemAccessoryImage, @NonNull LinearLayout ypayContainerLabel, @NonNull ImageView ypayImageviewCart, @NonNull TextView ypayLabel, @NonNull View ypayShimmer, @NonNull TextView ypayTotal) {
    this.rootView = rootView;
    this.ypayCardItemAccessoryImage = ypayCardItemAccessoryImage;
    this.ypayContainerLabel = ypayContainerLabel;
    this.ypayImageviewCart = ypayImageviewCart;
    this.ypayLabel = ypayLabel;
    this.ypayShimmer = ypayShimmer;
    this.ypayTotal = ypayTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewSummaryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Runtime null check despite @NonNull, so a Java caller passing null fails here with the
    // message parent rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means calling this twice on one container adds a second set of views
    // there.
    inflater.inflate(R.layout.ypay_view_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching; a break then leaves id on the first missing view, for
    // example ypay_shimmer when only that view is absent.
    missingId: {
      id = R.id.ypay_card_item_accessory_image;
      ImageView ypayCardItemAccessoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardItemAccessoryImage == null) {
        break missingId;
      }

      id = R.id.ypay_container_label;
      LinearLayout ypayContainerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayContainerLabel == null) {
        break missingId;
      }

      id = R.id.ypay_imageview_cart;
      ImageView ypayImageviewCart = ViewBindings.findChildViewById(rootView, id);
      if (ypayImageviewCart == null) {
        break missingId;
      }

      id = R.id.ypay_label;
      TextView ypayLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayLabel == null) {
        break missingId;
      }

      id = R.id.ypay_shimmer;
      View ypayShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmer == null) {
        break missingId;
      }

      id = R.id.ypay_total;
      TextView ypayTotal = ViewBindings.findChildViewById(rootView, id);
      if (ypayTotal == null) {
        break missingId;
      }

      return new YpayViewSummaryBinding(rootView, ypayCardItemAccessoryImage, ypayContainerLabel, ypayImageviewCart, ypayLabel, ypayShimmer, ypayTotal);
    }
    // The resource name reads package:id/entry and is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
