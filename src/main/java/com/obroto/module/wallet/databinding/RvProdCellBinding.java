/*
 * Binds the rv_prod_cell layout: a ConstraintLayout root containing an icon, three text views for
 * give, price and tip, and a LinearLayout with the id wallet_linearlayout. inflate creates the
 * tree and hands the root to bind. bind finds the five children in declaration order and stops at
 * the first one that is absent. The constructor runs only after every lookup succeeds, so a
 * binding returned by bind has all six fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.wallet.R;

public final class RvProdCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvIco;

  @NonNull
  public final TextView mTvGive;

  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvTip;

  @NonNull
  public final LinearLayout walletLinearlayout;

  /**
   * Assigns all six references unchanged; it neither searches nor checks anything.
   */
  public RvProdCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvIco,
      @NonNull TextView mTvGive, @NonNull TextView mTvPrice, @NonNull TextView mTvTip,
      @NonNull LinearLayout walletLinearlayout) {
    this.rootView = rootView;
    this.mIvIco = mIvIco;
    this.mTvGive = mTvGive;
    this.mTvPrice = mTvPrice;
    this.mTvTip = mTvTip;
    this.walletLinearlayout = walletLinearlayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvProdCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false makes the inflater return the row root while
    // still creating layout params that suit the parent.
    View root = inflater.inflate(R.layout.rv_prod_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvProdCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id tracks the current lookup, so a break sends the error path the first missing id; for
    // example, a layout without mTvTip but with everything else fails on mTvTip, and
    // wallet_linearlayout is never searched.
    missingId: {
      id = R.id.mIvIco;
      ImageView mIvIco = ViewBindings.findChildViewById(rootView, id);
      if (mIvIco == null) {
        break missingId;
      }

      id = R.id.mTvGive;
      TextView mTvGive = ViewBindings.findChildViewById(rootView, id);
      if (mTvGive == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip == null) {
        break missingId;
      }

      // The resource id uses an underscore name while the field is walletLinearlayout; the lookup
      // must use R.id.wallet_linearlayout to match the layout.
      id = R.id.wallet_linearlayout;
      // Besides being found, this child must be a LinearLayout, or the assignment from the lookup
      // throws ClassCastException.
      LinearLayout walletLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLinearlayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if bind gets a view from a layout
      // with another root type.
      return new RvProdCellBinding((ConstraintLayout) rootView, mIvIco, mTvGive, mTvPrice, mTvTip,
          walletLinearlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
