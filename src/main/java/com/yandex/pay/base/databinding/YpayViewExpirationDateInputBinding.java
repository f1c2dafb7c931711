/*
 * Binds an expiration date input consisting of one EditText. inflate places the layout's views
 * inside a caller-supplied parent and binds that parent as the root. bind either returns the
 * binding or throws naming ypay_expiration_date_input_text.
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

public final class YpayViewExpirationDateInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText ypayExpirationDateInputText;

  private YpayViewExpirationDateInputBinding(@NonNull View rootView, @NonNull EditText ypayExpirationDateInputText) {
    this.rootView = rootView;
    this.ypayExpirationDateInputText = ypayExpirationDateInputText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewExpirationDateInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected with message "parent" before inflation; the content needs a
    // container to live in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches directly to parent, so binding parent finds the new EditText among its children.
    inflater.inflate(R.layout.ypay_view_expiration_date_input, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewExpirationDateInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view. If it is absent, id still holds its ID when the exception message
      // is built.
      id = R.id.ypay_expiration_date_input_text;
      EditText ypayExpirationDateInputText = ViewBindings.findChildViewById(rootView, id);
      if (ypayExpirationDateInputText == null) {
        break missingId;
      }

      return new YpayViewExpirationDateInputBinding(rootView, ypayExpirationDateInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
