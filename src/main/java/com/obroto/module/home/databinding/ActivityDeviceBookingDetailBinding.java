/*
 * Binds the activity_device_booking_detail layout to eighteen typed fields: the CoordinatorLayout
 * root plus seventeen children, including two lists, image views and several text views. inflate
 * creates the tree from the layout resource and passes its root to bind, optionally adding it to a
 * parent first. bind resolves each child by id in declaration order and builds the binding only
 * when every one is present. Otherwise it throws a NullPointerException naming the first id it
 * could not find. getRoot returns the same root view that bind received.
 */
package com.obroto.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.home.R;

public final class ActivityDeviceBookingDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to CoordinatorLayout; getRoot returns this instance, so it is
   * what an activity would set as its content.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llDistance;

  /**
   * rvOne and rvTwo are separate LMRecyclerView instances found under their own ids, mRvOne and
   * mRvTwo.
   */
  @NonNull
  public final LMRecyclerView rvOne;

  @NonNull
  public final LMRecyclerView rvTwo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTip;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Takes the views in the same order as the fields and stores them without checks; bind is what
   * guarantees none is missing.
   */
  public ActivityDeviceBookingDetailBinding(@NonNull CoordinatorLayout root,
      @NonNull CollapsingToolbarLayout ctlTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivDistance, @NonNull ImageView ivImg, @NonNull LinearLayout llDistance,
      @NonNull LMRecyclerView rvOne, @NonNull LMRecyclerView rvTwo, @NonNull TextView tvAddress,
      @NonNull TextView tvCount, @NonNull TextView tvCountTip, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvNoData, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.root = root;
    this.ctlTitle = ctlTitle;
    this.ivBack = ivBack;
    this.ivDistance = ivDistance;
    this.ivImg = ivImg;
    this.llDistance = llDistance;
    this.rvOne = rvOne;
    this.rvTwo = rvTwo;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.tvCountTip = tvCountTip;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvNoData = tvNoData;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDeviceBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_ attributes on the layout root are not resolved against a
    // container; use the three-argument form when a parent should supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_device_booking_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBookingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out with id set to the id being searched for. The block ends in a
    // return, so the code after it runs only on failure.
    missingId: {
      id = R.id.mCtlTitle;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing carries the id.
      CollapsingToolbarLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mIvDistance;
      ImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.mIvImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.mLlDistance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.mRvOne;
      LMRecyclerView rvOne = ViewBindings.findChildViewById(rootView, id);
      if (rvOne == null) {
        break missingId;
      }

      id = R.id.mRvTwo;
      LMRecyclerView rvTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvTwo == null) {
        break missingId;
      }

      id = R.id.mTvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.mTvCountTip;
      TextView tvCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTip == null) {
        break missingId;
      }

      id = R.id.mTvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The lookups stop at the first null. If mTvNoData and mTvUnit are both absent, the thirteen
      // earlier lookups succeed, the search stops here, and the error names mTvNoData; the views
      // already found are discarded.
      id = R.id.mTvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.mTvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. A root that is not a CoordinatorLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityDeviceBookingDetailBinding((CoordinatorLayout) rootView, ctlTitle, ivBack,
          ivDistance, ivImg, llDistance, rvOne, rvTwo, tvAddress, tvCount, tvCountTip, tvDistance,
          tvName, tvNoData, tvStatus, tvTime, tvTitle, tvUnit);
    }
    // getResourceName yields the id's full package:type/name form for the message and throws if
    // the resources do not contain that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting a missing view as a NullPointerException means handlers for other exception types
    // will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
