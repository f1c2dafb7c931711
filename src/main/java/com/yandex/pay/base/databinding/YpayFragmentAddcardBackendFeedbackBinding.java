/*
 * View binding for the add-card backend feedback layout. It inflates the layout, and bind then
 * finds the three required text views by id under the LinearLayout root. It throws
 * NullPointerException naming the first id it does not find, so a layout missing any of them fails
 * at bind time rather than on first use.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayFragmentAddcardBackendFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayProgressSubtitle;

  @NonNull
  public final TextView ypayProgressTitle;

  @NonNull
  public final TextView ypayTitle;

  private YpayFragmentAddcardBackendFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView ypayProgressSubtitle, @NonNull TextView ypayProgressTitle, @NonNull TextView ypayTitle) {
    this.rootView = rootView;
    this.ypayProgressSubtitle = ypayProgressSubtitle;
    this.ypayProgressTitle = ypayProgressTitle;
    this.ypayTitle = ypayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentAddcardBackendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentAddcardBackendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent only supplies layout params; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.ypay_fragment_addcard_backend_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentAddcardBackendFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break the id variable holds the missing one.
    // The views are checked in order: subtitle, then title, then ypayTitle.
    missingId: {
      id = R.id.ypay_progress_subtitle;
      // findChildViewById searches the root's descendants, not the root view itself.
      TextView ypayProgressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_progress_title;
      TextView ypayProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressTitle == null) {
        break missingId;
      }

      id = R.id.ypay_title;
      TextView ypayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new YpayFragmentAddcardBackendFeedbackBinding((LinearLayout) rootView, ypayProgressSubtitle, ypayProgressTitle, ypayTitle);
    }
    // getResourceName turns the stored id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
