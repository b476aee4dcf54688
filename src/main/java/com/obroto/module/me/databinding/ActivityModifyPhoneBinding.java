/*
 * Gives typed access to the views of the activity_modify_phone layout, including an LMRecyclerView
 * and a search ImageView. inflate creates the tree and passes it to bind. bind checks seven child
 * ids in declaration order and builds the binding only when every one resolves. Otherwise it
 * throws a NullPointerException naming the first id that was absent.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.me.R;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  /**
   * This holds the view given to bind, cast to CoordinatorLayout, and getRoot hands back this same
   * instance.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LMRecyclerView epRecycler;

  @NonNull
  public final TextView titleText;

  public ActivityModifyPhoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull EditText phoneEditText, @NonNull ImageView backIcon, @NonNull ImageView searchIcon,
      @NonNull LMRecyclerView epRecycler, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.phoneEditText = phoneEditText;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.epRecycler = epRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent only supplies layout params, and the
    // attach happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    // A true flag with a null parent reaches addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this label past the return. The order of the checks decides
    // which id is reported: if both mIvSearch and mRvEp were missing, the message names mIvSearch.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.mEtpPhone;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.mRvEp;
      LMRecyclerView epRecycler = ViewBindings.findChildViewById(rootView, id);
      if (epRecycler == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens last, so it can fail with ClassCastException only
      // once every child has been found.
      return new ActivityModifyPhoneBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, phoneEditText, backIcon, searchIcon, epRecycler, titleText);
    }
    // id still holds the failed lookup, and its name comes back as package:type/entry, for example
    // ending in id/mRvEp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
