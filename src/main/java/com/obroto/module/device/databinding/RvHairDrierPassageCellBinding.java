/*
 * Binds one passage row whose LinearLayout root holds left and right groups, each with an image, a
 * state image and a state text, plus a title, two spacer views and an inner layout. inflate builds
 * the tree and delegates to bind. bind resolves twelve children in a fixed order and fails on the
 * first missing one. The root is stored twice, as rootView and rootAlias, so those two fields
 * always refer to the same object. llRootInner is instead found by ID among the root's
 * descendants.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;

public final class RvHairDrierPassageCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeftState;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightState;

  /**
   * Same object as rootView. It comes from casting the root rather than from an ID lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Resolved from the mLlRoot ID by searching below the root, not the root itself, so it is a
   * different view from rootView and rootAlias.
   */
  @NonNull
  public final LinearLayout llRootInner;

  @NonNull
  public final View spaceLeft;

  @NonNull
  public final View spaceRight;

  @NonNull
  public final TextView tvLeftState;

  @NonNull
  public final TextView tvRightState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes fourteen positional views, and many share a type: four ImageViews, five LinearLayouts
   * and three TextViews. Mixing up their order compiles but binds the wrong views.
   */
  public RvHairDrierPassageCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivLeftState, @NonNull ImageView ivRight, @NonNull ImageView ivRightState,
      @NonNull LinearLayout rootAlias, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llRootInner, @NonNull View spaceLeft, @NonNull View spaceRight,
      @NonNull TextView tvLeftState, @NonNull TextView tvRightState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivLeftState = ivLeftState;
    this.ivRight = ivRight;
    this.ivRightState = ivRightState;
    this.rootAlias = rootAlias;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llRootInner = llRootInner;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.tvLeftState = tvLeftState;
    this.tvRightState = tvRightState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHairDrierPassageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_hair_drier_passage_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHairDrierPassageCellBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the common exit: a null lookup breaks out with id holding that child's
    // ID. Only the first missing child in this order is reported.
    missingId: {
      id = R.id.mIvLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.mIvLeftState;
      ImageView ivLeftState = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftState == null) {
        break missingId;
      }

      id = R.id.mIvRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.mIvRightState;
      ImageView ivRightState = ViewBindings.findChildViewById(rootView, id);
      if (ivRightState == null) {
        break missingId;
      }

      // This cast happens partway through the sequence. A root that is not a LinearLayout and
      // lacks, say, mIvRight reports the missing ID. One whose four image children are all present
      // fails here with a ClassCastException instead.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.mLlLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.mLlRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.mLlRoot;
      LinearLayout llRootInner = ViewBindings.findChildViewById(rootView, id);
      if (llRootInner == null) {
        break missingId;
      }

      id = R.id.mSpaceLeft;
      View spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.mSpaceRight;
      View spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.mTvLeftState;
      TextView tvLeftState = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftState == null) {
        break missingId;
      }

      id = R.id.mTvRightState;
      TextView tvRightState = ViewBindings.findChildViewById(rootView, id);
      if (tvRightState == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The repeated cast of rootView cannot fail at this point, because the same object already
      // passed it as rootAlias.
      return new RvHairDrierPassageCellBinding((LinearLayout) rootView, ivLeft, ivLeftState, ivRight,
          ivRightState, rootAlias, llLeft, llRight, llRootInner, spaceLeft, spaceRight, tvLeftState,
          tvRightState, tvTitle);
    }
    // Builds the error text from the full resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
