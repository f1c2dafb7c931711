/*
 * Binds a LinearLayout that combines a nested bottom-bar binding with a license agreement
 * TextView. bind finds the bar_content view, delegates it to YpayViewBottomBarBinding.bind to
 * resolve its button, then finds the agreement text. Callers reach the bar's button through
 * barContent.ypayButton, not through a field of this class.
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

public final class YpayViewBottomBarWithAgrementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YpayViewBottomBarBinding barContent;

  @NonNull
  public final TextView ypayLicenseAgreementText;

  private YpayViewBottomBarWithAgrementBinding(@NonNull LinearLayout rootView, @NonNull YpayViewBottomBarBinding barContent, @NonNull TextView ypayLicenseAgreementText) {
    this.rootView = rootView;
    this.barContent = barContent;
    this.ypayLicenseAgreementText = ypayLicenseAgreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewBottomBarWithAgrementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewBottomBarWithAgrementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only supplies layout params. Attaching happens
    // through addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_view_bottom_bar_with_agrement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewBottomBarWithAgrementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar_content;
      // Kept as a plain View because it is handed whole to the nested bind, which does its own
      // casting to FrameLayout and MainButton.
      View barContent = ViewBindings.findChildViewById(rootView, id);
      if (barContent == null) {
        break missingId;
      }
      // The nested bind runs before the agreement text is looked up, and it throws its own
      // exception. So if bar_content lacks ypay_button, the error names ypay_button even when
      // ypay_license_agreement_text is also missing.
      YpayViewBottomBarBinding binding_barContent = YpayViewBottomBarBinding.bind(barContent);

      id = R.id.ypay_license_agreement_text;
      TextView ypayLicenseAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (ypayLicenseAgreementText == null) {
        break missingId;
      }

      return new YpayViewBottomBarWithAgrementBinding((LinearLayout) rootView, binding_barContent, ypayLicenseAgreementText);
    }
    // Only failures of this class's own lookups reach here: bar_content or
    // ypay_license_agreement_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
