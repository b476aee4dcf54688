/*
 * Holds typed, final references to the ten child views that a LinearLayout root must contain, so
 * callers can reach each one without searching again. bind looks the children up by id in a fixed
 * order and stops at the first one that is absent, turning that id into a resource name for the
 * NullPointerException it throws. When all ten are found, bind passes them to the constructor, and
 * getRoot returns that same root. The class has no inflate method, so the caller must supply a
 * view that is already inflated.
 */
package com.obroto.module.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.device.R;

public final class IncludeDeviceDetailPayTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView integralIcon;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child, so changes made through either field act on one view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout integralCountLayout;

  @NonNull
  public final LMRecyclerView payTypeList;

  @NonNull
  public final SwitchMaterial useScoreSwitch;

  @NonNull
  public final TextView deductionAmountText;

  @NonNull
  public final TextView integralText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final LinearLayout scoreLayout;

  /**
   * Arguments are positional, and their order differs from the field order: scoreLayout comes
   * second, ahead of integralIcon. Any new caller must follow this parameter order.
   */
  public IncludeDeviceDetailPayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout scoreLayout, @NonNull ImageView integralIcon,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout integralCountLayout,
      @NonNull LMRecyclerView payTypeList, @NonNull SwitchMaterial useScoreSwitch,
      @NonNull TextView deductionAmountText, @NonNull TextView integralText,
      @NonNull TextView nameText, @NonNull TextView noDataText, @NonNull TextView payTypeText) {
    this.rootView = rootView;
    this.scoreLayout = scoreLayout;
    this.integralIcon = integralIcon;
    this.containerLayout = containerLayout;
    this.integralCountLayout = integralCountLayout;
    this.payTypeList = payTypeList;
    this.useScoreSwitch = useScoreSwitch;
    this.deductionAmountText = deductionAmountText;
    this.integralText = integralText;
    this.nameText = nameText;
    this.noDataText = noDataText;
    this.payTypeText = payTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDeviceDetailPayTypeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // A successful run returns from inside the block, so the code after the block runs only after
    // a break, and id then names the lookup that failed.
    missingId: {
      id = R.id.mClScore;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.mIvIntegral;
      ImageView integralIcon = ViewBindings.findChildViewById(rootView, id);
      if (integralIcon == null) {
        break missingId;
      }

      // No lookup happens here. If the root is not a LinearLayout, this cast throws
      // ClassCastException, but only after mClScore and mIvIntegral were found, so a missing one
      // of those two is reported first.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.mLlIntegralCount;
      LinearLayout integralCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralCountLayout == null) {
        break missingId;
      }

      id = R.id.mRvPayType;
      LMRecyclerView payTypeList = ViewBindings.findChildViewById(rootView, id);
      if (payTypeList == null) {
        break missingId;
      }

      id = R.id.mSmUseScore;
      SwitchMaterial useScoreSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useScoreSwitch == null) {
        break missingId;
      }

      id = R.id.mTvDeductionAmount;
      TextView deductionAmountText = ViewBindings.findChildViewById(rootView, id);
      if (deductionAmountText == null) {
        break missingId;
      }

      id = R.id.mTvIntegral;
      TextView integralText = ViewBindings.findChildViewById(rootView, id);
      if (integralText == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.mTvPayType;
      TextView payTypeText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeText == null) {
        break missingId;
      }

      return new IncludeDeviceDetailPayTypeBinding((LinearLayout) rootView, scoreLayout, integralIcon,
          containerLayout, integralCountLayout, payTypeList, useScoreSwitch, deductionAmountText,
          integralText, nameText, noDataText, payTypeText);
    }
    // For example, if mTvNoData is absent, id still holds R.id.mTvNoData. getResourceName returns
    // a full name such as <package>:id/mTvNoData, and the message becomes "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
