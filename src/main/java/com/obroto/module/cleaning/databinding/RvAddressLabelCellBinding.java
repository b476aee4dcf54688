/*
 * Binds the rv_address_label_cell layout, a LinearLayout root with one required TextView, to typed
 * fields. inflate builds the layout and passes its root to bind, which either builds the binding
 * or throws a NullPointerException naming the missing id.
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

public final class RvAddressLabelCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mTvAddressLabel;

  public RvAddressLabelCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvAddressLabel) {
    this.rootView = rootView;
    this.mTvAddressLabel = mTvAddressLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAddressLabelCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching the root while parent still supplies its layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_address_label_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAddressLabelCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure always names R.id.mTvAddressLabel.
      id = R.id.mTvAddressLabel;
      TextView mTvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddressLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RvAddressLabelCellBinding((LinearLayout) rootView, mTvAddressLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
