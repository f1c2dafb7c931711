/*
 * Binds ypay_fragment_edit_billing_contact, giving typed access to four EditText fields, a back
 * button, a main button and a remove icon. The inflate overloads inflate the layout and hand its
 * root to bind. bind resolves all seven ids in a fixed order and builds the holder only when every
 * view is present. A missing view stops the lookup at once and is reported by resource name, so
 * callers get either a complete holder or an exception.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.presentation.views.buttons.MainButton;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayFragmentEditBillingContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks up these inputs with the unprefixed ids R.id.email, R.id.name, R.id.phone and
   * R.id.surname. If the layout uses a different id for any of them, bind throws.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText surname;

  @NonNull
  public final ImageView ypayBackButton;

  @NonNull
  public final MainButton ypayMainButton;

  @NonNull
  public final ImageView ypayRemoveIcon;

  private YpayFragmentEditBillingContactBinding(@NonNull LinearLayout rootView, @NonNull EditText email, @NonNull EditText name, @NonNull EditText phone, @NonNull EditText surname, @NonNull ImageView ypayBackButton, @NonNull MainButton ypayMainButton, @NonNull ImageView ypayRemoveIcon) {
    this.rootView = rootView;
    this.email = email;
    this.name = name;
    this.phone = phone;
    this.surname = surname;
    this.ypayBackButton = ypayBackButton;
    this.ypayMainButton = ypayMainButton;
    this.ypayRemoveIcon = ypayRemoveIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentEditBillingContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentEditBillingContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root itself. addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_fragment_edit_billing_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentEditBillingContactBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so a break leaves it on the missing view.
    int id;
    // Checks run in this order: email, name, phone, surname, back button, main button, remove
    // icon. The first null among them ends the block.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.surname;
      EditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.ypay_back_button;
      ImageView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_main_button;
      MainButton ypayMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayMainButton == null) {
        break missingId;
      }

      id = R.id.ypay_remove_icon;
      ImageView ypayRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ypayRemoveIcon == null) {
        break missingId;
      }

      // Reached with seven non-null views. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new YpayFragmentEditBillingContactBinding((LinearLayout) rootView, email, name, phone, surname, ypayBackButton, ypayMainButton, ypayRemoveIcon);
    }
    // Example: if only surname is missing, the first three checks pass and the message carries the
    // resource name of R.id.surname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
