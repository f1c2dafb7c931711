/*
 * Binds a card number input made of an EditText and a masked TextView. It uses the
 * inflate-into-parent pattern: inflate adds the layout's views to a required parent and binds that
 * parent. bind requires both children and throws, naming the first ID it cannot find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayViewCardNumberInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText ypayPanInputText;

  @NonNull
  public final TextView ypayPanInputTextMasked;

  private YpayViewCardNumberInputBinding(@NonNull View rootView, @NonNull EditText ypayPanInputText, @NonNull TextView ypayPanInputTextMasked) {
    this.rootView = rootView;
    this.ypayPanInputText = ypayPanInputText;
    this.ypayPanInputTextMasked = ypayPanInputTextMasked;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewCardNumberInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Because the content is attached to parent and bound through it, a null parent throws here
    // with message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views under parent. The following bind(parent) searches parent's
    // children, so parent itself becomes rootView.
    inflater.inflate(R.layout.ypay_view_card_number_input, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewCardNumberInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ypay_pan_input_text is checked first. If both views are missing, the exception names it
      // and not the masked view.
      id = R.id.ypay_pan_input_text;
      EditText ypayPanInputText = ViewBindings.findChildViewById(rootView, id);
      if (ypayPanInputText == null) {
        break missingId;
      }

      id = R.id.ypay_pan_input_text_masked;
      TextView ypayPanInputTextMasked = ViewBindings.findChildViewById(rootView, id);
      if (ypayPanInputTextMasked == null) {
        break missingId;
      }

      return new YpayViewCardNumberInputBinding(rootView, ypayPanInputText, ypayPanInputTextMasked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
