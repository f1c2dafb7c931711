/*
 * Binds the login onboarding layout to typed references for its login button, main title and
 * merchant name. Both inflate forms inflate the layout and pass its root to bind; a caller that
 * already has the root calls bind directly. bind looks up the three views by id and throws on the
 * first one missing, so a layout without one of these ids fails when the screen is built, not at a
 * later use of a null view.
 */
package com.yandex.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.presentation.views.buttons.MainButton;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayFragmentLoginOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainButton ypayLoginButton;

  @NonNull
  public final TextView ypayMainTitle;

  @NonNull
  public final TextView ypayMerchantName;

  private YpayFragmentLoginOnboardingBinding(@NonNull LinearLayout rootView, @NonNull MainButton ypayLoginButton, @NonNull TextView ypayMainTitle, @NonNull TextView ypayMerchantName) {
    this.rootView = rootView;
    this.ypayLoginButton = ypayLoginButton;
    this.ypayMainTitle = ypayMainTitle;
    this.ypayMerchantName = ypayMerchantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentLoginOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentLoginOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but false keeps
    // LayoutInflater from attaching, since that form would return the parent instead of the
    // layout's own root.
    View root = inflater.inflate(R.layout.ypay_fragment_login_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentLoginOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id still holds the id that was
    // not found, and all three checks share one error path.
    missingId: {
      id = R.id.ypay_login_button;
      MainButton ypayLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayLoginButton == null) {
        break missingId;
      }

      id = R.id.ypay_main_title;
      TextView ypayMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayMainTitle == null) {
        break missingId;
      }

      id = R.id.ypay_merchant_name;
      TextView ypayMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (ypayMerchantName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new YpayFragmentLoginOnboardingBinding((LinearLayout) rootView, ypayLoginButton, ypayMainTitle, ypayMerchantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
