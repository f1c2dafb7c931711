/*
 * Binds an icon and a title that are inflated into a caller-supplied parent, with that parent kept
 * as the root. inflate requires a parent, attaches the layout's views to it, and binds the parent.
 * bind resolves the icon and then the title, throwing with the first missing ID's resource name.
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

public final class YpayViewMainButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private YpayViewMainButtonBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewMainButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent throws with message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so bind below receives parent and never the inflated views themselves.
    inflater.inflate(R.layout.ypay_view_main_button, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewMainButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs icon and title are looked up only under rootView. A view elsewhere with the same
      // ID is not seen, and the icon is checked first, so it is the one named if both are missing.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YpayViewMainButtonBinding(rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
