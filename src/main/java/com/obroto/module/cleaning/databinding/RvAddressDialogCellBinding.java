/*
 * Binds the views of the rv_address_dialog_cell layout to typed final fields, so callers reach
 * them without repeated lookups. A caller either calls inflate, which builds the layout and passes
 * its root to bind, or calls bind on a root it already has. bind casts the root and looks up each
 * required child by id in a fixed order. It stops at the first missing child with a
 * NullPointerException naming that id; otherwise it passes every view to the constructor, which
 * only stores them.
 */
package com.obroto.module.cleaning.databinding;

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

import com.obroto.module.cleaning.R;

/**
 * Each field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class RvAddressDialogCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking up a
   * child, so this view can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout mLlContent;

  @NonNull
  public final ImageView mIvIco;

  @NonNull
  public final TextView mTvAddress;

  @NonNull
  public final TextView mTvAddressLabel;

  @NonNull
  public final TextView mTvDefault;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvPhone;

  public RvAddressDialogCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mLlContent, @NonNull ImageView mIvIco,
      @NonNull TextView mTvAddress, @NonNull TextView mTvAddressLabel,
      @NonNull TextView mTvDefault, @NonNull TextView mTvName, @NonNull TextView mTvPhone) {
    this.rootView = rootView;
    this.mLlContent = mLlContent;
    this.mIvIco = mIvIco;
    this.mTvAddress = mTvAddress;
    this.mTvAddressLabel = mTvAddressLabel;
    this.mTvDefault = mTvDefault;
    this.mTvName = mTvName;
    this.mTvPhone = mTvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAddressDialogCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply the root's layout params without attaching it;
    // the root is added only when attachToParent is true, and that case needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.rv_address_dialog_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAddressDialogCellBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names exactly the view that
    // was not found.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout, before any child
      // lookup runs.
      ConstraintLayout mLlContent = (ConstraintLayout) rootView;

      id = R.id.mIvIco;
      ImageView mIvIco = ViewBindings.findChildViewById(rootView, id);
      // Example: if mTvAddressLabel is absent, the two checks before it pass, id is
      // R.id.mTvAddressLabel when the break happens, and the later lookups never run.
      if (mIvIco == null) {
        break missingId;
      }

      id = R.id.mTvAddress;
      TextView mTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddress == null) {
        break missingId;
      }

      id = R.id.mTvAddressLabel;
      TextView mTvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddressLabel == null) {
        break missingId;
      }

      id = R.id.mTvDefault;
      TextView mTvDefault = ViewBindings.findChildViewById(rootView, id);
      if (mTvDefault == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView mTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (mTvPhone == null) {
        break missingId;
      }

      return new RvAddressDialogCellBinding((ConstraintLayout) rootView, mLlContent, mIvIco,
          mTvAddress, mTvAddressLabel, mTvDefault, mTvName, mTvPhone);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
