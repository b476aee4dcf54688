/*
 * Binds the activity_clothing_list layout to typed references for its CoordinatorLayout root and
 * six required children. Both inflate overloads delegate to bind, which resolves each child under
 * the root in turn. bind throws on the first child it cannot find, so a returned instance always
 * has every field set.
 */
package com.obroto.module.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.NoTouchViewPager;
import com.obroto.module.cleaning.R;

public final class ActivityClothingListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout mCtlTitle;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final RecyclerView mRvClothingType;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Typed as the library's NoTouchViewPager, so the layout must declare that class or a subclass
   * under mVpClothing for the lookup cast to succeed.
   */
  @NonNull
  public final NoTouchViewPager mVpClothing;

  public ActivityClothingListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout mCtlTitle,
      @NonNull ImageView mIvBack, @NonNull RecyclerView mRvClothingType,
      @NonNull TextView mTvTitle, @NonNull NoTouchViewPager mVpClothing) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.mCtlTitle = mCtlTitle;
    this.mIvBack = mIvBack;
    this.mRvClothingType = mRvClothingType;
    this.mTvTitle = mTvTitle;
    this.mVpClothing = mVpClothing;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClothingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClothingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root that bind expects.
    // The parent only supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_clothing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClothingListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after any break it names the child that was just
    // found missing.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout mCtlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mCtlTitle == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mRvClothingType;
      RecyclerView mRvClothingType = ViewBindings.findChildViewById(rootView, id);
      if (mRvClothingType == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVpClothing;
      NoTouchViewPager mVpClothing = ViewBindings.findChildViewById(rootView, id);
      if (mVpClothing == null) {
        break missingId;
      }

      // Executed only when all six lookups succeeded. A root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new ActivityClothingListBinding((CoordinatorLayout) rootView, appbarLayout, mCtlTitle,
          mIvBack, mRvClothingType, mTvTitle, mVpClothing);
    }
    // Resolves the failing numeric ID to its package:id/name form so the thrown message, for
    // example one ending in id/mVpClothing, points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
