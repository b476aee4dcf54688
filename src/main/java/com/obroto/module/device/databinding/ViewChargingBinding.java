/*
 * Binds the charging view, keeping a non-null field for each of the twenty named children under
 * its LinearLayout root. These include two LMRecyclerView lists, their titles, descriptions and
 * no-data texts, tip containers, an indicator with a slider, and price texts. inflate builds the
 * tree from the layout and hands it to bind. bind looks the children up in a fixed order and
 * constructs the binding only when all are found. A missing child makes bind throw with that
 * child's resource name, and a root of another type fails the final cast.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.device.R;

public final class ViewChargingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view at mClOtherMode must be a LinearLayout. The generic lookup casts unchecked, so
   * another type there fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout llOtherMode;

  @NonNull
  public final ConstraintLayout clPassage;

  @NonNull
  public final ConstraintLayout clTimerMode;

  @NonNull
  public final FrameLayout flIndicator;

  @NonNull
  public final ImageView ivPassageErr;

  @NonNull
  public final LinearLayout llPassage;

  @NonNull
  public final LinearLayout llPriceTip;

  @NonNull
  public final LinearLayout llSelectTip;

  /**
   * The layout must declare the library's LMRecyclerView class at this ID. The assignment in bind
   * casts the found view to that type.
   */
  @NonNull
  public final LMRecyclerView rvChargingTimerMode;

  @NonNull
  public final LMRecyclerView rvPassage;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPassageDes;

  @NonNull
  public final TextView tvPassageNoData;

  @NonNull
  public final TextView tvPassageTitle;

  @NonNull
  public final TextView tvSelectTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSlider;

  /**
   * This field and tvTotalPrice are looked up last, so their absence is reported only when every
   * other child is present.
   */
  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Takes twenty-one positional views with heavily repeated types: nine TextViews and four
   * LinearLayouts besides the root. Argument order must match the field order exactly, because a
   * swap compiles but binds the wrong view.
   */
  public ViewChargingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOtherMode,
      @NonNull ConstraintLayout clPassage, @NonNull ConstraintLayout clTimerMode,
      @NonNull FrameLayout flIndicator, @NonNull ImageView ivPassageErr,
      @NonNull LinearLayout llPassage, @NonNull LinearLayout llPriceTip,
      @NonNull LinearLayout llSelectTip, @NonNull LMRecyclerView rvChargingTimerMode,
      @NonNull LMRecyclerView rvPassage, @NonNull TextView tvDes, @NonNull TextView tvNoData,
      @NonNull TextView tvPassageDes, @NonNull TextView tvPassageNoData,
      @NonNull TextView tvPassageTitle, @NonNull TextView tvSelectTip, @NonNull TextView tvTitle,
      @NonNull View viewSlider, @NonNull TextView tvPriceLabel, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.llOtherMode = llOtherMode;
    this.clPassage = clPassage;
    this.clTimerMode = clTimerMode;
    this.flIndicator = flIndicator;
    this.ivPassageErr = ivPassageErr;
    this.llPassage = llPassage;
    this.llPriceTip = llPriceTip;
    this.llSelectTip = llSelectTip;
    this.rvChargingTimerMode = rvChargingTimerMode;
    this.rvPassage = rvPassage;
    this.tvDes = tvDes;
    this.tvNoData = tvNoData;
    this.tvPassageDes = tvPassageDes;
    this.tvPassageNoData = tvPassageNoData;
    this.tvPassageTitle = tvPassageTitle;
    this.tvSelectTip = tvSelectTip;
    this.tvTitle = tvTitle;
    this.viewSlider = viewSlider;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params without attaching it. The addView
    // below attaches it on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChargingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each null breaks out with id set to the failed ID. For
    // example, if both mRvPassage and tvTotalPrice are absent, the error names mRvPassage.
    missingId: {
      id = R.id.mClOtherMode;
      LinearLayout llOtherMode = ViewBindings.findChildViewById(rootView, id);
      if (llOtherMode == null) {
        break missingId;
      }

      id = R.id.mClPassage;
      ConstraintLayout clPassage = ViewBindings.findChildViewById(rootView, id);
      if (clPassage == null) {
        break missingId;
      }

      id = R.id.mClTimerMode;
      ConstraintLayout clTimerMode = ViewBindings.findChildViewById(rootView, id);
      if (clTimerMode == null) {
        break missingId;
      }

      id = R.id.mFlIndicator;
      FrameLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
        break missingId;
      }

      id = R.id.mIvPassageErr;
      ImageView ivPassageErr = ViewBindings.findChildViewById(rootView, id);
      if (ivPassageErr == null) {
        break missingId;
      }

      id = R.id.mLlPassage;
      LinearLayout llPassage = ViewBindings.findChildViewById(rootView, id);
      if (llPassage == null) {
        break missingId;
      }

      id = R.id.mLlPriceTip;
      LinearLayout llPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (llPriceTip == null) {
        break missingId;
      }

      id = R.id.mLlSelectTip;
      LinearLayout llSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTip == null) {
        break missingId;
      }

      id = R.id.mRvChargingTimerMode;
      LMRecyclerView rvChargingTimerMode = ViewBindings.findChildViewById(rootView, id);
      if (rvChargingTimerMode == null) {
        break missingId;
      }

      id = R.id.mRvPassage;
      LMRecyclerView rvPassage = ViewBindings.findChildViewById(rootView, id);
      if (rvPassage == null) {
        break missingId;
      }

      id = R.id.mTvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.mTvPassageDes;
      TextView tvPassageDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPassageDes == null) {
        break missingId;
      }

      id = R.id.mTvPassageNoData;
      TextView tvPassageNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvPassageNoData == null) {
        break missingId;
      }

      id = R.id.mTvPassageTitle;
      TextView tvPassageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassageTitle == null) {
        break missingId;
      }

      id = R.id.mTvSelectTip;
      TextView tvSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTip == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.mViewSlider;
      View viewSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewSlider == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root cast comes last. A layout with all twenty children but a root that is not a
      // LinearLayout fails here with a ClassCastException rather than the missing-view error.
      return new ViewChargingBinding((LinearLayout) rootView, llOtherMode, clPassage, clTimerMode,
          flIndicator, ivPassageErr, llPassage, llPriceTip, llSelectTip, rvChargingTimerMode,
          rvPassage, tvDes, tvNoData, tvPassageDes, tvPassageNoData, tvPassageTitle, tvSelectTip,
          tvTitle, viewSlider, tvPriceLabel, tvTotalPrice);
    }
    // getResourceName turns the first missing ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
