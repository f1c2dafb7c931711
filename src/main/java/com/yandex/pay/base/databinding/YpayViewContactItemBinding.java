/*
 * Binds a contact row: a LinearLayout root that doubles as ypayContactItemGroup, plus a radio
 * button, name and subtitle TextViews, and an edit icon. inflate builds the row detached, attaches
 * it by hand when asked, and always ends in bind. bind looks up four children in order and throws
 * with the resource name of the first one missing.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayViewContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView. bind passes the root for both, so no separate lookup exists
   * for this view.
   */
  @NonNull
  public final LinearLayout ypayContactItemGroup;

  @NonNull
  public final RadioButton ypayContactItemRadio;

  @NonNull
  public final TextView ypayContactName;

  @NonNull
  public final ImageView ypayEditHandler;

  @NonNull
  public final TextView ypaySubtitle;

  private YpayViewContactItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ypayContactItemGroup, @NonNull RadioButton ypayContactItemRadio, @NonNull TextView ypayContactName, @NonNull ImageView ypayEditHandler, @NonNull TextView ypaySubtitle) {
    this.rootView = rootView;
    this.ypayContactItemGroup = ypayContactItemGroup;
    this.ypayContactItemRadio = ypayContactItemRadio;
    this.ypayContactName = ypayContactName;
    this.ypayEditHandler = ypayEditHandler;
    this.ypaySubtitle = ypaySubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only supplies layout params. A null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.ypay_view_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewContactItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in this order: radio, name, edit icon, subtitle. For example, if only the edit
      // icon is absent, id is R.id.ypay_edit_handler when the break happens, and the subtitle is
      // never searched.
      id = R.id.ypay_contact_item_radio;
      RadioButton ypayContactItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (ypayContactItemRadio == null) {
        break missingId;
      }

      id = R.id.ypay_contact_name;
      TextView ypayContactName = ViewBindings.findChildViewById(rootView, id);
      if (ypayContactName == null) {
        break missingId;
      }

      id = R.id.ypay_edit_handler;
      ImageView ypayEditHandler = ViewBindings.findChildViewById(rootView, id);
      if (ypayEditHandler == null) {
        break missingId;
      }

      id = R.id.ypay_subtitle;
      TextView ypaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypaySubtitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, once as rootView and once as ypayContactItemGroup.
      // A root of another type throws ClassCastException here, after all four child lookups have
      // succeeded.
      return new YpayViewContactItemBinding((LinearLayout) rootView, (LinearLayout) rootView, ypayContactItemRadio, ypayContactName, ypayEditHandler, ypaySubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
