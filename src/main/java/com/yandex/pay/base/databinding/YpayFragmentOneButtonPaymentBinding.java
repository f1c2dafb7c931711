/*
 * Binds ypay_fragment_one_button_payment, exposing a payment snippet view, a main button, a title
 * and a WebView. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * the four views by id in order and builds the holder only if all are present; otherwise it throws
 * with the first missing id's resource name.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.presentation.views.buttons.MainButton;
import com.yandex.pay.base.presentation.views.payment.PaymentSnippetView;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayFragmentOneButtonPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentSnippetView paymentSnippetView;

  @NonNull
  public final MainButton ypayMainButton;

  @NonNull
  public final TextView ypayTitle;

  @NonNull
  public final WebView ypayWebview;

  private YpayFragmentOneButtonPaymentBinding(@NonNull LinearLayout rootView, @NonNull PaymentSnippetView paymentSnippetView, @NonNull MainButton ypayMainButton, @NonNull TextView ypayTitle, @NonNull WebView ypayWebview) {
    this.rootView = rootView;
    this.paymentSnippetView = paymentSnippetView;
    this.ypayMainButton = ypayMainButton;
    this.ypayTitle = ypayTitle;
    this.ypayWebview = ypayWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentOneButtonPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentOneButtonPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns this layout's root. parent must be non-null only when
    // attachToParent is true, for addView.
    View root = inflater.inflate(R.layout.ypay_fragment_one_button_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentOneButtonPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that a break leaves it on the missing view.
    missingId: {
      id = R.id.payment_snippet_view;
      PaymentSnippetView paymentSnippetView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSnippetView == null) {
        break missingId;
      }

      id = R.id.ypay_main_button;
      MainButton ypayMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayMainButton == null) {
        break missingId;
      }

      id = R.id.ypay_title;
      TextView ypayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitle == null) {
        break missingId;
      }

      // Here ypay_webview must be a WebView, while the ypay_fragment_confirm_3ds binding treats
      // the same id as a FrameLayout. Each binding checks only its own layout.
      id = R.id.ypay_webview;
      WebView ypayWebview = ViewBindings.findChildViewById(rootView, id);
      if (ypayWebview == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout root is of another
      // type.
      return new YpayFragmentOneButtonPaymentBinding((LinearLayout) rootView, paymentSnippetView, ypayMainButton, ypayTitle, ypayWebview);
    }
    // Example: with payment_snippet_view absent, the very first check breaks and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
