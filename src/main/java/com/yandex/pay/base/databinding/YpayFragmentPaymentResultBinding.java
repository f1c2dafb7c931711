/*
 * Holds typed references to the payment result layout: a LinearLayout root with a close icon, a
 * RecyclerView, a shadow divider view and a main button. Inflating and binding follow the same
 * path as the other multi-view holders, so a returned instance has every field filled.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.presentation.views.buttons.MainButton;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayFragmentPaymentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainButton ypayBackToShopButton;

  @NonNull
  public final ImageView ypayClose;

  @NonNull
  public final RecyclerView ypayRecycler;

  @NonNull
  public final View ypayShadowDivider;

  private YpayFragmentPaymentResultBinding(@NonNull LinearLayout rootView, @NonNull MainButton ypayBackToShopButton, @NonNull ImageView ypayClose, @NonNull RecyclerView ypayRecycler, @NonNull View ypayShadowDivider) {
    this.rootView = rootView;
    this.ypayBackToShopButton = ypayBackToShopButton;
    this.ypayClose = ypayClose;
    this.ypayRecycler = ypayRecycler;
    this.ypayShadowDivider = ypayShadowDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's own layout params are not resolved against anything; use
    // the three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so root is the layout's own top view rather than
    // the parent, which bind relies on.
    View root = inflater.inflate(R.layout.ypay_fragment_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentPaymentResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still holding that view's ID,
    // and no holder is created.
    missingId: {
      id = R.id.ypay_back_to_shop_button;
      MainButton ypayBackToShopButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackToShopButton == null) {
        break missingId;
      }

      id = R.id.ypay_close;
      ImageView ypayClose = ViewBindings.findChildViewById(rootView, id);
      if (ypayClose == null) {
        break missingId;
      }

      id = R.id.ypay_recycler;
      RecyclerView ypayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ypayRecycler == null) {
        break missingId;
      }

      id = R.id.ypay_shadow_divider;
      View ypayShadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (ypayShadowDivider == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException.
      return new YpayFragmentPaymentResultBinding((LinearLayout) rootView, ypayBackToShopButton, ypayClose, ypayRecycler, ypayShadowDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
