/*
 * Holds the logo layout's root FrameLayout and its Lottie loader view, which bind looks up once.
 * Both inflate overloads inflate the layout without attaching it, add the root to the parent only
 * when asked, then call bind. bind fails at once if the loader id is absent from the inflated
 * tree.
 */
package com.yandex.pay.core.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.yandex.pay.core.design.R;

public final class YpayLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView ypayLogoLoader;

  private YpayLogoBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView ypayLogoLoader) {
    this.rootView = rootView;
    this.ypayLogoLoader = ypayLogoLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which is the view bind expects.
    View root = inflater.inflate(R.layout.ypay_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayLogoBinding bind(@NonNull View rootView) {
    int id = R.id.ypay_logo_loader;
    LottieAnimationView ypayLogoLoader = ViewBindings.findChildViewById(rootView, id);
    if (ypayLogoLoader == null) {
      // The exception names the missing view by its resource name rather than its numeric id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout, the root type of this layout.
    return new YpayLogoBinding((FrameLayout) rootView, ypayLogoLoader);
  }
}
