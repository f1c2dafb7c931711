/*
 * Binds a card list row: a LinearLayout root with an image and a title TextView. inflate builds
 * the row detached, attaches it to parent by hand if asked, and passes it to bind. bind finds both
 * children by ID and returns a binding, or throws naming the first one it could not find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class YpayViewCardListItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ypayCardItemImage;

  @NonNull
  public final TextView ypayCardTitle;

  private YpayViewCardListItemCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ypayCardItemImage, @NonNull TextView ypayCardTitle) {
    this.rootView = rootView;
    this.ypayCardItemImage = ypayCardItemImage;
    this.ypayCardTitle = ypayCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewCardListItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewCardListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point. A true attachToParent with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.ypay_view_card_list_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewCardListItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the title. If the image is missing, id stays
      // R.id.ypay_card_item_image and the title is never looked up, so only the first gap is
      // reported.
      id = R.id.ypay_card_item_image;
      ImageView ypayCardItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardItemImage == null) {
        break missingId;
      }

      id = R.id.ypay_card_title;
      TextView ypayCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after the child lookups, so a row with missing
      // children reports the missing ID before any root-type error.
      return new YpayViewCardListItemCardBinding((LinearLayout) rootView, ypayCardItemImage, ypayCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
