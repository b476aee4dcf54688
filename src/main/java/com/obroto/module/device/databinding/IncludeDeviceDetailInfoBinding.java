/*
 * Binds a LinearLayout root holding a ConvenientBanner, a ConstraintLayout, two ImageViews, two
 * LinearLayouts and four TextViews. Only bind is offered, so it wraps a view tree that already
 * exists rather than inflating one. bind resolves the ten children in the order of the field list
 * and constructs the binding only if every lookup succeeds; otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.obroto.module.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obroto.module.device.R;

public final class IncludeDeviceDetailInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner mCbAd;

  @NonNull
  public final ConstraintLayout mClTip;

  @NonNull
  public final ImageView mIvFeedback;

  @NonNull
  public final ImageView mIvOpen;

  @NonNull
  public final LinearLayout mLlAd;

  @NonNull
  public final LinearLayout mLlDeviceInfo;

  @NonNull
  public final TextView mTvBusiness;

  @NonNull
  public final TextView mTvCode;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvStatus;

  public IncludeDeviceDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner mCbAd, @NonNull ConstraintLayout mClTip,
      @NonNull ImageView mIvFeedback, @NonNull ImageView mIvOpen, @NonNull LinearLayout mLlAd,
      @NonNull LinearLayout mLlDeviceInfo, @NonNull TextView mTvBusiness,
      @NonNull TextView mTvCode, @NonNull TextView mTvName, @NonNull TextView mTvStatus) {
    this.rootView = rootView;
    this.mCbAd = mCbAd;
    this.mClTip = mClTip;
    this.mIvFeedback = mIvFeedback;
    this.mIvOpen = mIvOpen;
    this.mLlAd = mLlAd;
    this.mLlDeviceInfo = mLlDeviceInfo;
    this.mTvBusiness = mTvBusiness;
    this.mTvCode = mTvCode;
    this.mTvName = mTvName;
    this.mTvStatus = mTvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The caller supplies an existing root, which must be a LinearLayout containing every ID below.
   */
  @NonNull
  public static IncludeDeviceDetailInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Ten lookups run in sequence; a break leaves id on the failed one, so if mTvCode is missing
    // the first seven succeed, mTvName and mTvStatus are skipped, and the message names mTvCode.
    missingId: {
      id = R.id.mCbAd;
      // findChildViewById is generic and returns whatever type the variable declares, so a view
      // with this ID that is not a ConvenientBanner throws ClassCastException rather than taking
      // the missing path.
      ConvenientBanner mCbAd = ViewBindings.findChildViewById(rootView, id);
      if (mCbAd == null) {
        break missingId;
      }

      id = R.id.mClTip;
      ConstraintLayout mClTip = ViewBindings.findChildViewById(rootView, id);
      if (mClTip == null) {
        break missingId;
      }

      id = R.id.mIvFeedback;
      ImageView mIvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mIvFeedback == null) {
        break missingId;
      }

      id = R.id.mIvOpen;
      ImageView mIvOpen = ViewBindings.findChildViewById(rootView, id);
      if (mIvOpen == null) {
        break missingId;
      }

      id = R.id.mLlAd;
      LinearLayout mLlAd = ViewBindings.findChildViewById(rootView, id);
      if (mLlAd == null) {
        break missingId;
      }

      id = R.id.mLlDeviceInfo;
      LinearLayout mLlDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlDeviceInfo == null) {
        break missingId;
      }

      id = R.id.mTvBusiness;
      TextView mTvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (mTvBusiness == null) {
        break missingId;
      }

      id = R.id.mTvCode;
      TextView mTvCode = ViewBindings.findChildViewById(rootView, id);
      if (mTvCode == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order; the four TextViews share a type, so
      // swapping them would compile yet bind the wrong views.
      return new IncludeDeviceDetailInfoBinding((LinearLayout) rootView, mCbAd, mClTip, mIvFeedback,
          mIvOpen, mLlAd, mLlDeviceInfo, mTvBusiness, mTvCode, mTvName, mTvStatus);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
