/*
 * View binding for the payment activity's layout. inflate builds the view tree, and bind looks up
 * each required child by id, throwing with the resource name of the first id it cannot find. The
 * root CoordinatorLayout is exposed twice, through getRoot and as ypayCoordinator.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.extras.racoonsmarket.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class YpayActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final View topHandle;

  @NonNull
  public final FragmentContainerView ypayContainer;

  /**
   * The same object as rootView, because the layout's root is the coordinator itself.
   */
  @NonNull
  public final CoordinatorLayout ypayCoordinator;

  private YpayActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout contentRoot, @NonNull View topHandle, @NonNull FragmentContainerView ypayContainer, @NonNull CoordinatorLayout ypayCoordinator) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.topHandle = topHandle;
    this.ypayContainer = ypayContainer;
    this.ypayCoordinator = ypayCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root view gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the parent only supplies layout params; attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.ypay_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the value left in id is the one
    // that was missing.
    missingId: {
      id = R.id.content_root;
      // findChildViewById searches the root's descendants, not the root itself.
      FrameLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.top_handle;
      View topHandle = ViewBindings.findChildViewById(rootView, id);
      if (topHandle == null) {
        break missingId;
      }

      id = com.yandex.pay.core.navigation.R.id.ypay_container;
      FragmentContainerView ypayContainer = ViewBindings.findChildViewById(rootView, id);
      if (ypayContainer == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout, so a root of another type throws
      // ClassCastException.
      return new YpayActivityBinding((CoordinatorLayout) rootView, contentRoot, topHandle, ypayContainer, (CoordinatorLayout) rootView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
