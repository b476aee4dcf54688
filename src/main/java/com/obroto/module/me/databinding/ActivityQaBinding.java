/*
 * Inflates the activity_qa layout and gathers eight of its child views, plus the root, into final
 * fields. The inflate overloads create the root and hand it to bind, which resolves each id in a
 * fixed order and builds the object only after all of them are found. The first missing view stops
 * bind with a NullPointerException naming its resource, so no field of a returned binding is null.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.me.R;

public final class ActivityQaBinding implements ViewBinding {
  /**
   * bind casts the root it receives to CoordinatorLayout, so the layout's top element must be of
   * that type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvNotBoundIc;

  @NonNull
  public final TextView tvPayment1;

  @NonNull
  public final TextView tvPayment2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnpaidOrders;

  public ActivityQaBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout ctlTitle, @NonNull ImageView ivBack,
      @NonNull TextView tvNotBoundIc, @NonNull TextView tvPayment1, @NonNull TextView tvPayment2,
      @NonNull TextView tvTitle, @NonNull TextView tvUnpaidOrders) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ctlTitle = ctlTitle;
    this.ivBack = ivBack;
    this.tvNotBoundIc = tvNotBoundIc;
    this.tvPayment1 = tvPayment1;
    this.tvPayment2 = tvPayment2;
    this.tvTitle = tvTitle;
    this.tvUnpaidOrders = tvUnpaidOrders;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_qa, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The id spells IC in capitals while the field uses Ic; the lookup goes by the id, so
      // renaming it in the layout must update this line.
      id = R.id.mTvNotBoundIC;
      TextView tvNotBoundIc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotBoundIc == null) {
        break missingId;
      }

      id = R.id.mTvPayment1;
      TextView tvPayment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment1 == null) {
        break missingId;
      }

      id = R.id.mTvPayment2;
      TextView tvPayment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment2 == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.mTvUnpaidOrders;
      TextView tvUnpaidOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidOrders == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the root cast throws
      // ClassCastException if the layout's root is another type.
      return new ActivityQaBinding((CoordinatorLayout) rootView, appBarLayout, ctlTitle, ivBack,
          tvNotBoundIc, tvPayment1, tvPayment2, tvTitle, tvUnpaidOrders);
    }
    // id still holds the last id tried, which is the one that was missing; e.g. if mTvPayment2 is
    // absent, the message names that id and none after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
