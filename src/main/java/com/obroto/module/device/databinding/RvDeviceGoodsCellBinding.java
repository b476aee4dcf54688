/*
 * Inflates or binds a cell whose ConstraintLayout root contains six required children: a nested
 * ConstraintLayout, an icon, a LinearLayout and three TextViews. inflate creates the view with the
 * parent's layout params and hands it to bind. bind looks up each id in order and throws a
 * NullPointerException naming the first child missing, or returns a binding that holds all six
 * together with the root.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;

public final class RvDeviceGoodsCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a child found by the mClDosing id, separate from rootView, although both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout dosingLayout;

  @NonNull
  public final ImageView dosingIcon;

  @NonNull
  public final LinearLayout dosingInfoLayout;

  @NonNull
  public final TextView dosingText;

  @NonNull
  public final TextView noNeedText;

  @NonNull
  public final TextView priceText;

  public RvDeviceGoodsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dosingLayout, @NonNull ImageView dosingIcon,
      @NonNull LinearLayout dosingInfoLayout, @NonNull TextView dosingText,
      @NonNull TextView noNeedText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.dosingLayout = dosingLayout;
    this.dosingIcon = dosingIcon;
    this.dosingInfoLayout = dosingInfoLayout;
    this.dosingText = dosingText;
    this.noNeedText = noNeedText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDeviceGoodsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. It is attached later, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_device_goods_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDeviceGoodsCellBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are missing: mClDosing first and
      // mTvPrice last.
      id = R.id.mClDosing;
      ConstraintLayout dosingLayout = ViewBindings.findChildViewById(rootView, id);
      if (dosingLayout == null) {
        break missingId;
      }

      id = R.id.mIvDosing;
      ImageView dosingIcon = ViewBindings.findChildViewById(rootView, id);
      if (dosingIcon == null) {
        break missingId;
      }

      id = R.id.mLlDosing;
      LinearLayout dosingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dosingInfoLayout == null) {
        break missingId;
      }

      id = R.id.mTvDosing;
      TextView dosingText = ViewBindings.findChildViewById(rootView, id);
      if (dosingText == null) {
        break missingId;
      }

      id = R.id.mTvNoNeed;
      TextView noNeedText = ViewBindings.findChildViewById(rootView, id);
      if (noNeedText == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a missing
      // child is reported before any wrong root type.
      return new RvDeviceGoodsCellBinding((ConstraintLayout) rootView, dosingLayout, dosingIcon,
          dosingInfoLayout, dosingText, noNeedText, priceText);
    }
    // For example, if only mTvNoNeed is missing, the first four lookups succeed, id holds
    // R.id.mTvNoNeed, and the exception names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
