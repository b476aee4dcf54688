/*
 * Gives typed access to the views of activity_my_work_order_detail, whose root is a LinearLayout.
 * Either inflate overload inflates the layout without attaching, optionally adds the result to a
 * parent, and passes it to bind. bind resolves every required id in a fixed order and builds the
 * instance through the private constructor. If any id is absent, the resource name of the first
 * missing one is thrown in a NullPointerException, and no instance is returned.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.me.R;

/**
 * Binds R.layout.activity_my_work_order_detail: the views its callers use, under a LinearLayout root.
 */
public final class ActivityMyWorkOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mBgDevice;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTvAddress;

  @NonNull
  public final TextView mTvContactName;

  @NonNull
  public final TextView mTvContactPhone;

  @NonNull
  public final TextView mTvDevName;

  @NonNull
  public final TextView mTvDid;

  @NonNull
  public final TextView mTvEnterprise;

  @NonNull
  public final TextView mTvId;

  @NonNull
  public final TextView mTvNote;

  @NonNull
  public final TextView mTvRtime;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvType;

  /**
   * Reachable only from bind. Arguments are stored as given and must follow the order of the call
   * in bind, because the many TextView parameters would accept each other's views without a
   * compile error.
   */
  private ActivityMyWorkOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View mBgDevice,
      @NonNull ImageView mIvBack,
      @NonNull RecyclerView mRecyclerView,
      @NonNull TextView mTvAddress,
      @NonNull TextView mTvContactName,
      @NonNull TextView mTvContactPhone,
      @NonNull TextView mTvDevName,
      @NonNull TextView mTvDid,
      @NonNull TextView mTvEnterprise,
      @NonNull TextView mTvId,
      @NonNull TextView mTvNote,
      @NonNull TextView mTvRtime,
      @NonNull TextView mTvStatus,
      @NonNull TextView mTvType) {
    this.rootView = rootView;
    this.mBgDevice = mBgDevice;
    this.mIvBack = mIvBack;
    this.mRecyclerView = mRecyclerView;
    this.mTvAddress = mTvAddress;
    this.mTvContactName = mTvContactName;
    this.mTvContactPhone = mTvContactPhone;
    this.mTvDevName = mTvDevName;
    this.mTvDid = mTvDid;
    this.mTvEnterprise = mTvEnterprise;
    this.mTvId = mTvId;
    this.mTvNote = mTvNote;
    this.mTvRtime = mTvRtime;
    this.mTvStatus = mTvStatus;
    this.mTvType = mTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching; the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root even when a parent is given. The
    // parent only provides LayoutParams, so bind receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.activity_my_work_order_detail, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorkOrderDetailBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.mBgDevice;
      // Typed as plain View, so this lookup fails only when the id is absent, whatever the view's
      // class.
      View mBgDevice = ViewBindings.findChildViewById(rootView, id);
      if (mBgDevice == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTvAddress;
      TextView mTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddress == null) {
        // For example, if mBgDevice, mIvBack and mRecyclerView resolve but mTvAddress does not,
        // the break leaves id at R.id.mTvAddress, the remaining ids are never looked up, and the
        // message names mTvAddress.
        break missingId;
      }

      id = R.id.mTvContactName;
      TextView mTvContactName = ViewBindings.findChildViewById(rootView, id);
      if (mTvContactName == null) {
        break missingId;
      }

      id = R.id.mTvContactPhone;
      TextView mTvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (mTvContactPhone == null) {
        break missingId;
      }

      id = R.id.mTvDevName;
      TextView mTvDevName = ViewBindings.findChildViewById(rootView, id);
      if (mTvDevName == null) {
        break missingId;
      }

      id = R.id.mTvDid;
      TextView mTvDid = ViewBindings.findChildViewById(rootView, id);
      if (mTvDid == null) {
        break missingId;
      }

      id = R.id.mTvEnterprise;
      TextView mTvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (mTvEnterprise == null) {
        break missingId;
      }

      id = R.id.mTvId;
      TextView mTvId = ViewBindings.findChildViewById(rootView, id);
      if (mTvId == null) {
        break missingId;
      }

      id = R.id.mTvNote;
      TextView mTvNote = ViewBindings.findChildViewById(rootView, id);
      if (mTvNote == null) {
        break missingId;
      }

      id = R.id.mTvRtime;
      TextView mTvRtime = ViewBindings.findChildViewById(rootView, id);
      if (mTvRtime == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      // Only reached after all lookups succeed; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityMyWorkOrderDetailBinding((LinearLayout) rootView, mBgDevice, mIvBack, mRecyclerView, mTvAddress, mTvContactName, mTvContactPhone, mTvDevName, mTvDid, mTvEnterprise, mTvId, mTvNote, mTvRtime, mTvStatus, mTvType);
    }
    // Converts the id of the first missing view into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
