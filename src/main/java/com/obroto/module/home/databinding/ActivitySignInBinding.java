/*
 * Binds the sign-in activity layout to four typed child fields plus its CoordinatorLayout root.
 * The two inflate overloads build the layout and hand the root to bind, and bind can also be
 * called on an existing root. bind fetches each required child in a fixed order and throws a
 * NullPointerException naming the first missing id; otherwise it returns a binding whose fields
 * are all non-null.
 */
package com.obroto.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.home.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Arguments follow bind's lookup order (toolbar, back button, container, title), not the field
   * order.
   */
  public ActivitySignInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ImageView backButton,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fragmentContainer = fragmentContainer;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself; when asked, the
    // root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The first missing id in this order is the one reported; a layout lacking both mCtlTitle
      // and mTvTitle fails on mCtlTitle.
      id = R.id.mCtlTitle;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // fragmentContainer is only located here; the binding does not add or manage any fragment in
      // it.
      id = R.id.mSignInFragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a CoordinatorLayout; otherwise it throws
      // ClassCastException.
      return new ActivitySignInBinding((CoordinatorLayout) rootView, toolbarLayout, backButton,
          fragmentContainer, titleText);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
