/*
 * Binds a CVN input made of one EditText found by ID. inflate adds the layout's views into a
 * required parent and binds that parent, which becomes the root. bind throws with the resource
 * name if the EditText is absent.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayViewCvnInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText ypayCvnInputText;

  private YpayViewCvnInputBinding(@NonNull View rootView, @NonNull EditText ypayCvnInputText) {
    this.rootView = rootView;
    this.ypayCvnInputText = ypayCvnInputText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewCvnInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent throws with message "parent" before anything is inflated, since there would be
    // nothing to attach to or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached under parent, which is why parent rather than a returned view is
    // passed to bind.
    inflater.inflate(R.layout.ypay_view_cvn_input, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewCvnInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ypay_cvn_input_text;
      // A view with this ID that is not an EditText throws ClassCastException on assignment
      // instead of the missing-view error.
      EditText ypayCvnInputText = ViewBindings.findChildViewById(rootView, id);
      if (ypayCvnInputText == null) {
        break missingId;
      }

      return new YpayViewCvnInputBinding(rootView, ypayCvnInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
