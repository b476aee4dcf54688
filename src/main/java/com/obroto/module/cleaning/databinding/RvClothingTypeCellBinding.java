/*
 * Binds the rv_clothing_type_cell layout to typed fields: an inner LinearLayout, a TextView and a
 * plain View under a LinearLayout root. inflate builds the layout and passes its root to bind.
 * bind finds the three children in order and constructs the binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.obroto.module.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.cleaning.R;

public final class RvClothingTypeCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLlClothingType;

  @NonNull
  public final TextView mTvType;

  /**
   * Typed as plain View, so any view class under R.id.mViewTip passes the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View mViewTip;

  public RvClothingTypeCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLlClothingType, @NonNull TextView mTvType, @NonNull View mViewTip) {
    this.rootView = rootView;
    this.mLlClothingType = mLlClothingType;
    this.mTvType = mTvType;
    this.mViewTip = mViewTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvClothingTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.rv_clothing_type_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvClothingTypeCellBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so the exception after a break names the view that
    // failed, such as R.id.mTvType when only the type text is absent.
    int id;
    missingId: {
      id = R.id.mLlClothingType;
      LinearLayout mLlClothingType = ViewBindings.findChildViewById(rootView, id);
      if (mLlClothingType == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mViewTip;
      View mViewTip = ViewBindings.findChildViewById(rootView, id);
      if (mViewTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-LinearLayout root.
      return new RvClothingTypeCellBinding((LinearLayout) rootView, mLlClothingType, mTvType,
          mViewTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
