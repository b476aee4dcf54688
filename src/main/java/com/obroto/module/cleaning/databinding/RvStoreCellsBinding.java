/*
 * Inflates or adopts the rv_store_cells layout and keeps its LinearLayout root with eight
 * children: two ImageViews, one nested LinearLayout and five TextViews. Each inflate overload ends
 * in bind, which walks the ids in field order and stops at the first one that yields no view. It
 * then throws a NullPointerException carrying that id's resource name. A binding is built only
 * when all eight lookups return a view, and its final fields stay fixed to the views found at bind
 * time.
 */
package com.obroto.module.cleaning.databinding;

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

import com.obroto.module.cleaning.R;

/**
 * Binds R.layout.rv_store_cells: the views its callers use, under a LinearLayout root.
 */
public final class RvStoreCellsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvServiceType;

  @NonNull
  public final ImageView mIvStore;

  /**
   * Typed as LinearLayout, so the view under this id is cast to that class when bind assigns it; a
   * view of another class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout mLlServiceType;

  @NonNull
  public final TextView mTvAddress;

  @NonNull
  public final TextView mTvDistance;

  @NonNull
  public final TextView mTvEnterprise;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvServiceType;

  private RvStoreCellsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvServiceType,
      @NonNull ImageView mIvStore,
      @NonNull LinearLayout mLlServiceType,
      @NonNull TextView mTvAddress,
      @NonNull TextView mTvDistance,
      @NonNull TextView mTvEnterprise,
      @NonNull TextView mTvName,
      @NonNull TextView mTvServiceType) {
    this.rootView = rootView;
    this.mIvServiceType = mIvServiceType;
    this.mIvStore = mIvStore;
    this.mLlServiceType = mLlServiceType;
    this.mTvAddress = mTvAddress;
    this.mTvDistance = mTvDistance;
    this.mTvEnterprise = mTvEnterprise;
    this.mTvName = mTvName;
    this.mTvServiceType = mTvServiceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvStoreCellsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvStoreCellsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call; with attachToParent true the root is added to parent
    // afterwards, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.rv_store_cells, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvStoreCellsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.mIvServiceType;
      ImageView mIvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (mIvServiceType == null) {
        break missingId;
      }

      id = R.id.mIvStore;
      ImageView mIvStore = ViewBindings.findChildViewById(rootView, id);
      if (mIvStore == null) {
        break missingId;
      }

      // Lookup order only decides the message: with both mLlServiceType and mTvName missing, the
      // break happens here and the exception names mLlServiceType.
      id = R.id.mLlServiceType;
      LinearLayout mLlServiceType = ViewBindings.findChildViewById(rootView, id);
      if (mLlServiceType == null) {
        break missingId;
      }

      id = R.id.mTvAddress;
      TextView mTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddress == null) {
        break missingId;
      }

      id = R.id.mTvDistance;
      TextView mTvDistance = ViewBindings.findChildViewById(rootView, id);
      if (mTvDistance == null) {
        break missingId;
      }

      id = R.id.mTvEnterprise;
      TextView mTvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (mTvEnterprise == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvServiceType;
      TextView mTvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (mTvServiceType == null) {
        break missingId;
      }

      // All eight views are non-null here, but the root cast to LinearLayout can still fail if the
      // layout's root is of another class.
      return new RvStoreCellsBinding((LinearLayout) rootView, mIvServiceType, mIvStore, mLlServiceType, mTvAddress, mTvDistance, mTvEnterprise, mTvName, mTvServiceType);
    }
    // Runs only after a break and turns the stored numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
