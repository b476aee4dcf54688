/*
 * Holds typed references to the fragment_driving_home layout: a FrameLayout root and nine required
 * children, among them a TabLayout and a NoTouchViewPager. Callers inflate through either overload
 * or pass an existing view to bind. bind resolves all nine ids under the root before the
 * constructor runs and throws on the first one absent.
 */
package com.obroto.module.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obroto.lib.common.view.widget.NoTouchViewPager;
import com.obroto.module.car.R;

public final class FragmentDrivingHomeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout and returned as is by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout mDrivingRoot;

  @NonNull
  public final ImageView mIvModelImg;

  @NonNull
  public final LinearLayout mLlChange;

  @NonNull
  public final LinearLayout mLlChangeCar;

  /**
   * Typed as FrameLayout although its name begins with mLl. The lookup in bind casts to
   * FrameLayout, so a view with this id but another class throws ClassCastException.
   */
  @NonNull
  public final FrameLayout mLlLoginTip;

  @NonNull
  public final TabLayout mTlBill;

  @NonNull
  public final TextView mTvLocation;

  @NonNull
  public final TextView mTvModelText;

  @NonNull
  public final NoTouchViewPager mVpBill;

  public FragmentDrivingHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout mDrivingRoot, @NonNull ImageView mIvModelImg,
      @NonNull LinearLayout mLlChange, @NonNull LinearLayout mLlChangeCar,
      @NonNull FrameLayout mLlLoginTip, @NonNull TabLayout mTlBill, @NonNull TextView mTvLocation,
      @NonNull TextView mTvModelText, @NonNull NoTouchViewPager mVpBill) {
    this.rootView = rootView;
    this.mDrivingRoot = mDrivingRoot;
    this.mIvModelImg = mIvModelImg;
    this.mLlChange = mLlChange;
    this.mLlChangeCar = mLlChangeCar;
    this.mLlLoginTip = mLlLoginTip;
    this.mTlBill = mTlBill;
    this.mTvLocation = mTvLocation;
    this.mTvModelText = mTvModelText;
    this.mVpBill = mVpBill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrivingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrivingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater: parent only supplies layout params, and the add
    // happens below when asked for.
    View root = inflater.inflate(R.layout.fragment_driving_home, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrivingHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out with id set to that lookup's id. The return inside the block
    // runs only once all nine views are found.
    missingId: {
      id = R.id.mDrivingRoot;
      LinearLayout mDrivingRoot = ViewBindings.findChildViewById(rootView, id);
      if (mDrivingRoot == null) {
        break missingId;
      }

      id = R.id.mIvModelImg;
      ImageView mIvModelImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvModelImg == null) {
        break missingId;
      }

      id = R.id.mLlChange;
      LinearLayout mLlChange = ViewBindings.findChildViewById(rootView, id);
      if (mLlChange == null) {
        break missingId;
      }

      id = R.id.mLlChangeCar;
      LinearLayout mLlChangeCar = ViewBindings.findChildViewById(rootView, id);
      if (mLlChangeCar == null) {
        break missingId;
      }

      id = R.id.mLlLoginTip;
      FrameLayout mLlLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (mLlLoginTip == null) {
        break missingId;
      }

      id = R.id.mTlBill;
      TabLayout mTlBill = ViewBindings.findChildViewById(rootView, id);
      if (mTlBill == null) {
        break missingId;
      }

      id = R.id.mTvLocation;
      TextView mTvLocation = ViewBindings.findChildViewById(rootView, id);
      if (mTvLocation == null) {
        break missingId;
      }

      id = R.id.mTvModelText;
      TextView mTvModelText = ViewBindings.findChildViewById(rootView, id);
      if (mTvModelText == null) {
        break missingId;
      }

      id = R.id.mVpBill;
      // Checked last, so mVpBill is named in the exception only when every other child was
      // present.
      NoTouchViewPager mVpBill = ViewBindings.findChildViewById(rootView, id);
      if (mVpBill == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException after the
      // child lookups have succeeded.
      return new FragmentDrivingHomeBinding((FrameLayout) rootView, mDrivingRoot, mIvModelImg,
          mLlChange, mLlChangeCar, mLlLoginTip, mTlBill, mTvLocation, mTvModelText, mVpBill);
    }
    // getResourceName gives the full package:type/name of the failed id for the message, and
    // throws Resources.NotFoundException if the id is unknown here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
