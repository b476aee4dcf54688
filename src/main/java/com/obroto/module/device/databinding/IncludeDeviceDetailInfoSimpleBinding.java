/*
 * Binds a LinearLayout root that carries sixteen named views: three ConstraintLayouts, four
 * ImageViews, two LinearLayouts and seven TextViews. Only bind is offered, so it wraps a tree
 * built elsewhere. bind looks fifteen of them up in a fixed order and assigns the root itself to
 * mLlSimpleShow; the binding is constructed only when every lookup succeeds, otherwise
 * NullPointerException names the first missing ID.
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

import com.obroto.module.device.R;

public final class IncludeDeviceDetailInfoSimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mClSimpleMallet;

  @NonNull
  public final ConstraintLayout mClSimpleRecharge;

  @NonNull
  public final ImageView mIvSimpleFollow;

  @NonNull
  public final ImageView mIvSimpleMallet;

  @NonNull
  public final ImageView mIvSimpleRecharge;

  @NonNull
  public final ImageView mIvSimpleRepair;

  /**
   * Not a separate child: bind stores the root view here, so this and rootView are the same
   * object.
   */
  @NonNull
  public final LinearLayout mLlSimpleShow;

  @NonNull
  public final LinearLayout mLlSimpleFollow;

  @NonNull
  public final ConstraintLayout mSimpleRepair;

  @NonNull
  public final TextView mTvBalance;

  @NonNull
  public final TextView mTvMsg;

  @NonNull
  public final TextView mTvSimpleFollow;

  @NonNull
  public final TextView mTvSimpleMallet;

  @NonNull
  public final TextView mTvSimpleRecharge;

  @NonNull
  public final TextView mTvSimpleRepair;

  @NonNull
  public final TextView mTvUnit;

  /**
   * Parameters are positional and many share a type, so passing two same-typed views in swapped
   * order compiles but wires the wrong views to the fields.
   */
  public IncludeDeviceDetailInfoSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mClSimpleMallet, @NonNull ConstraintLayout mClSimpleRecharge,
      @NonNull ImageView mIvSimpleFollow, @NonNull ImageView mIvSimpleMallet,
      @NonNull ImageView mIvSimpleRecharge, @NonNull ImageView mIvSimpleRepair,
      @NonNull LinearLayout mLlSimpleShow, @NonNull LinearLayout mLlSimpleFollow,
      @NonNull ConstraintLayout mSimpleRepair, @NonNull TextView mTvBalance,
      @NonNull TextView mTvMsg, @NonNull TextView mTvSimpleFollow,
      @NonNull TextView mTvSimpleMallet, @NonNull TextView mTvSimpleRecharge,
      @NonNull TextView mTvSimpleRepair, @NonNull TextView mTvUnit) {
    this.rootView = rootView;
    this.mClSimpleMallet = mClSimpleMallet;
    this.mClSimpleRecharge = mClSimpleRecharge;
    this.mIvSimpleFollow = mIvSimpleFollow;
    this.mIvSimpleMallet = mIvSimpleMallet;
    this.mIvSimpleRecharge = mIvSimpleRecharge;
    this.mIvSimpleRepair = mIvSimpleRepair;
    this.mLlSimpleShow = mLlSimpleShow;
    this.mLlSimpleFollow = mLlSimpleFollow;
    this.mSimpleRepair = mSimpleRepair;
    this.mTvBalance = mTvBalance;
    this.mTvMsg = mTvMsg;
    this.mTvSimpleFollow = mTvSimpleFollow;
    this.mTvSimpleMallet = mTvSimpleMallet;
    this.mTvSimpleRecharge = mTvSimpleRecharge;
    this.mTvSimpleRepair = mTvSimpleRepair;
    this.mTvUnit = mTvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout that contains all fifteen looked-up IDs; no inflate overload
   * exists here, so this is the only factory.
   */
  @NonNull
  public static IncludeDeviceDetailInfoSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id on the lookup that failed: if mTvBalance is missing, the eight lookups
    // before it succeed, the six after it never run, and the message names mTvBalance.
    missingId: {
      id = R.id.mClSimpleMallet;
      // The generic lookup casts to the declared type, so a view with this ID of another class
      // throws ClassCastException instead of taking the missing path.
      ConstraintLayout mClSimpleMallet = ViewBindings.findChildViewById(rootView, id);
      if (mClSimpleMallet == null) {
        break missingId;
      }

      id = R.id.mClSimpleRecharge;
      ConstraintLayout mClSimpleRecharge = ViewBindings.findChildViewById(rootView, id);
      if (mClSimpleRecharge == null) {
        break missingId;
      }

      id = R.id.mIvSimpleFollow;
      ImageView mIvSimpleFollow = ViewBindings.findChildViewById(rootView, id);
      if (mIvSimpleFollow == null) {
        break missingId;
      }

      id = R.id.mIvSimpleMallet;
      ImageView mIvSimpleMallet = ViewBindings.findChildViewById(rootView, id);
      if (mIvSimpleMallet == null) {
        break missingId;
      }

      id = R.id.mIvSimpleRecharge;
      ImageView mIvSimpleRecharge = ViewBindings.findChildViewById(rootView, id);
      if (mIvSimpleRecharge == null) {
        break missingId;
      }

      id = R.id.mIvSimpleRepair;
      ImageView mIvSimpleRepair = ViewBindings.findChildViewById(rootView, id);
      if (mIvSimpleRepair == null) {
        break missingId;
      }

      // mLlSimpleShow takes the root directly with no lookup and no null check, so it never
      // triggers the missing-view error; a non-LinearLayout root fails here with
      // ClassCastException.
      LinearLayout mLlSimpleShow = (LinearLayout) rootView;

      // Lookups resume after the root assignment; each one sets id before searching, so the
      // reported name always matches the failed lookup.
      id = R.id.mLlSimpleFollow;
      LinearLayout mLlSimpleFollow = ViewBindings.findChildViewById(rootView, id);
      if (mLlSimpleFollow == null) {
        break missingId;
      }

      id = R.id.mSimpleRepair;
      ConstraintLayout mSimpleRepair = ViewBindings.findChildViewById(rootView, id);
      if (mSimpleRepair == null) {
        break missingId;
      }

      id = R.id.mTvBalance;
      TextView mTvBalance = ViewBindings.findChildViewById(rootView, id);
      if (mTvBalance == null) {
        break missingId;
      }

      id = R.id.mTvMsg;
      TextView mTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (mTvMsg == null) {
        break missingId;
      }

      id = R.id.mTvSimpleFollow;
      TextView mTvSimpleFollow = ViewBindings.findChildViewById(rootView, id);
      if (mTvSimpleFollow == null) {
        break missingId;
      }

      id = R.id.mTvSimpleMallet;
      TextView mTvSimpleMallet = ViewBindings.findChildViewById(rootView, id);
      if (mTvSimpleMallet == null) {
        break missingId;
      }

      id = R.id.mTvSimpleRecharge;
      TextView mTvSimpleRecharge = ViewBindings.findChildViewById(rootView, id);
      if (mTvSimpleRecharge == null) {
        break missingId;
      }

      id = R.id.mTvSimpleRepair;
      TextView mTvSimpleRepair = ViewBindings.findChildViewById(rootView, id);
      if (mTvSimpleRepair == null) {
        break missingId;
      }

      id = R.id.mTvUnit;
      TextView mTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (mTvUnit == null) {
        break missingId;
      }

      // The eighth argument is mLlSimpleShow, which is the root again; argument order must match
      // the constructor exactly.
      return new IncludeDeviceDetailInfoSimpleBinding((LinearLayout) rootView, mClSimpleMallet,
          mClSimpleRecharge, mIvSimpleFollow, mIvSimpleMallet, mIvSimpleRecharge, mIvSimpleRepair,
          mLlSimpleShow, mLlSimpleFollow, mSimpleRepair, mTvBalance, mTvMsg, mTvSimpleFollow,
          mTvSimpleMallet, mTvSimpleRecharge, mTvSimpleRepair, mTvUnit);
    }
    // Reached only via a break; getResourceName turns id into its package:type/entry name, e.g.
    // one ending in id/mTvUnit when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
