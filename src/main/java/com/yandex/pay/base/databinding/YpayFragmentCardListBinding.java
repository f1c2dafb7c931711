/*
 * Gives typed access to the add label, back button and cards RecyclerView of
 * ypay_fragment_card_list. Inflation goes through the three-argument inflate, which hands the root
 * to bind. bind checks ypay_add_label, ypay_back_button and ypay_cards_list in that order and
 * builds the holder only when all three are found.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayFragmentCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayAddLabel;

  @NonNull
  public final ImageView ypayBackButton;

  @NonNull
  public final RecyclerView ypayCardsList;

  private YpayFragmentCardListBinding(@NonNull LinearLayout rootView, @NonNull TextView ypayAddLabel, @NonNull ImageView ypayBackButton, @NonNull RecyclerView ypayCardsList) {
    this.rootView = rootView;
    this.ypayAddLabel = ypayAddLabel;
    this.ypayBackButton = ypayBackButton;
    this.ypayCardsList = ypayCardsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that the result is always the inflated root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_fragment_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentCardListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it names the failing view. For example, it holds
    // R.id.ypay_cards_list when only the RecyclerView is absent.
    int id;
    missingId: {
      id = R.id.ypay_add_label;
      TextView ypayAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayAddLabel == null) {
        break missingId;
      }

      id = R.id.ypay_back_button;
      ImageView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_cards_list;
      RecyclerView ypayCardsList = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardsList == null) {
        break missingId;
      }

      return new YpayFragmentCardListBinding((LinearLayout) rootView, ypayAddLabel, ypayBackButton, ypayCardsList);
    }
    // The resource name turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
