/*
 * Wraps the rv_card_type_cell layout, a LinearLayout root holding an image, a title text view and
 * a plain View. inflate builds the tree with an explicit parent choice and passes the root to
 * bind. bind checks the three children in order and constructs the binding only when all are
 * present, otherwise it throws with the missing view's resource name.
 */
package com.obroto.module.wallet.databinding;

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

import com.obroto.module.wallet.R;

public final class RvCardTypeCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mIvImg;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mView;

  /**
   * Keeps the given references exactly; validation is left to bind.
   */
  public RvCardTypeCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvImg,
      @NonNull TextView mTvTitle, @NonNull View mView) {
    this.rootView = rootView;
    this.mIvImg = mIvImg;
    this.mTvTitle = mTvTitle;
    this.mView = mView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists here, so every caller must say whether the row joins
   * the parent right away.
   */
  @NonNull
  public static RvCardTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater so the returned view is the row root,
    // not the parent; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.rv_card_type_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCardTypeCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from any lookup jumps past the return to the error path with id set to the view that
    // was missing, for instance mTvTitle if the image was found but the title was not.
    missingId: {
      id = R.id.mIvImg;
      ImageView mIvImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvImg == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind receives a view of another
      // root type.
      return new RvCardTypeCellBinding((LinearLayout) rootView, mIvImg, mTvTitle, mView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
