/*
 * Binds one payment-type row, holding non-null references to its amount, content, title and
 * recharge texts and its two image views. inflate builds the tree from the layout and defers to
 * bind. bind looks up all six children in a fixed order and constructs the binding only when every
 * one is found. Otherwise it throws, naming the first missing ID.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;

public final class RvDevicePayTypeCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivPayTypeBg;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the order in which bind resolves the views, with the two ImageViews
   * between tvContent and tvRecharge. Swapping two TextView arguments would still compile but
   * would bind the wrong views.
   */
  public RvDevicePayTypeCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvContent, @NonNull ImageView ivPayType,
      @NonNull ImageView ivPayTypeBg, @NonNull TextView tvRecharge, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvContent = tvContent;
    this.ivPayType = ivPayType;
    this.ivPayTypeBg = ivPayTypeBg;
    this.tvRecharge = tvRecharge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDevicePayTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching, so parent is used only for layout params. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rv_device_pay_type_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDevicePayTypeCellBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below shares this exit: a null result breaks out with id naming the child that
    // failed. For example, a missing mTvRecharge stops the sequence before mTvTitle is checked.
    missingId: {
      id = R.id.mTvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.mTvPayType;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.mTvPayTypeBg;
      ImageView ivPayTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPayTypeBg == null) {
        break missingId;
      }

      id = R.id.mTvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException when the layout uses
      // another root type, even if all six children were found.
      return new RvDevicePayTypeCellBinding((ConstraintLayout) rootView, tvAmount, tvContent,
          ivPayType, ivPayTypeBg, tvRecharge, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
