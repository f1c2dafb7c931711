/*
 * Binds ypay_fragment_payment, exposing an avatar image and its FrameLayout holder, a bottom bar
 * with agreement, a logo and a RecyclerView. inflate creates the view tree and passes the root to
 * bind. bind resolves the five ids in a fixed order and returns a holder only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id. Fields are final and set
 * once, so they keep referring to the views found at bind time.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayFragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ypayAvatar;

  @NonNull
  public final FrameLayout ypayAvatarHandler;

  @NonNull
  public final ButtonBottomBarWithAgreementView ypayBottomBar;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final RecyclerView ypayRecycler;

  private YpayFragmentPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ypayAvatar, @NonNull FrameLayout ypayAvatarHandler, @NonNull ButtonBottomBarWithAgreementView ypayBottomBar, @NonNull ImageView ypayLogo, @NonNull RecyclerView ypayRecycler) {
    this.rootView = rootView;
    this.ypayAvatar = ypayAvatar;
    this.ypayAvatarHandler = ypayAvatarHandler;
    this.ypayBottomBar = ypayBottomBar;
    this.ypayLogo = ypayLogo;
    this.ypayRecycler = ypayRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view stays the layout root, while parent still supplies
    // layout params. addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.ypay_fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentPaymentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name it.
    int id;
    // Checks run in this order: avatar, avatar handler, bottom bar, logo, recycler. The first null
    // exits the block.
    missingId: {
      id = R.id.ypay_avatar;
      ImageView ypayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatar == null) {
        break missingId;
      }

      id = R.id.ypay_avatar_handler;
      FrameLayout ypayAvatarHandler = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatarHandler == null) {
        break missingId;
      }

      id = R.id.ypay_bottom_bar;
      ButtonBottomBarWithAgreementView ypayBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomBar == null) {
        break missingId;
      }

      id = R.id.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = R.id.ypay_recycler;
      RecyclerView ypayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ypayRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise it throws ClassCastException.
      return new YpayFragmentPaymentBinding((LinearLayout) rootView, ypayAvatar, ypayAvatarHandler, ypayBottomBar, ypayLogo, ypayRecycler);
    }
    // Example: if ypay_logo is missing, the avatar, handler and bottom bar checks pass and the
    // message names R.id.ypay_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
