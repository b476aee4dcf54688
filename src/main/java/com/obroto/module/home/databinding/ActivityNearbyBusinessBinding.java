/*
 * Binds the activity_nearby_business layout: a CoordinatorLayout root with a collapsing title
 * area, a back icon, a CommonTabLayout, a NoTouchViewPager and two text views. inflate builds the
 * tree and passes the root to bind, which resolves the six children in order. bind returns a
 * binding only if all six are found; otherwise it throws a NullPointerException naming the first
 * missing id. getRoot returns the root passed to bind.
 */
package com.obroto.module.home.databinding;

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

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.NoTouchViewPager;
import com.obroto.module.home.R;

public final class ActivityNearbyBusinessBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout and returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CommonTabLayout tabNearbyBusiness;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoTouchViewPager vpNearbyBusiness;

  /**
   * Stores the views as given without checks; bind ensures each was found before calling this.
   */
  public ActivityNearbyBusinessBinding(@NonNull CoordinatorLayout root,
      @NonNull CollapsingToolbarLayout ctlTitle, @NonNull ImageView ivBack,
      @NonNull CommonTabLayout tabNearbyBusiness, @NonNull TextView tvNoData,
      @NonNull TextView tvTitle, @NonNull NoTouchViewPager vpNearbyBusiness) {
    this.root = root;
    this.ctlTitle = ctlTitle;
    this.ivBack = ivBack;
    this.tabNearbyBusiness = tabNearbyBusiness;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.vpNearbyBusiness = vpNearbyBusiness;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNearbyBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; attaching is left
    // to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nearby_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyBusinessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any null lookup breaks out with id still set to the id that failed; the block ends in a
    // return, so the code after it runs only when a view is missing.
    missingId: {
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

      id = R.id.mTabNearbyBusiness;
      CommonTabLayout tabNearbyBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tabNearbyBusiness == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.mVpNearbyBusiness;
      // As the last lookup, this runs only after the five before it succeeded. If only
      // mVpNearbyBusiness is missing, the error names it and the other found views are discarded.
      NoTouchViewPager vpNearbyBusiness = ViewBindings.findChildViewById(rootView, id);
      if (vpNearbyBusiness == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout root is not a
      // CoordinatorLayout.
      return new ActivityNearbyBusinessBinding((CoordinatorLayout) rootView, ctlTitle, ivBack,
          tabNearbyBusiness, tvNoData, tvTitle, vpNearbyBusiness);
    }
    // Turns the failed id into its full resource name for the message; an id the resources do not
    // know makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
