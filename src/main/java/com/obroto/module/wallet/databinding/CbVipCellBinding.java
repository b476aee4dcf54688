/*
 * Wraps an already inflated VIP cell layout in typed references to its nine child views. There is
 * no inflate method, so the caller inflates the layout and passes its LinearLayout root to bind,
 * which looks up each id in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.obroto.module.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.wallet.R;

/**
 * All fields are final and non-null once built through bind; root is the view given to bind.
 */
public final class CbVipCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout curPriceLayout;

  @NonNull
  public final LinearLayout ogiPriceLayout;

  @NonNull
  public final TextView cataText;

  @NonNull
  public final TextView curPriceText;

  @NonNull
  public final TextView expText;

  @NonNull
  public final TextView ogiPriceText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  public CbVipCellBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout curPriceLayout, @NonNull LinearLayout ogiPriceLayout,
      @NonNull TextView cataText, @NonNull TextView curPriceText, @NonNull TextView expText,
      @NonNull TextView ogiPriceText, @NonNull TextView tipText, @NonNull TextView titleText) {
    this.root = root;
    this.icon = icon;
    this.curPriceLayout = curPriceLayout;
    this.ogiPriceLayout = ogiPriceLayout;
    this.cataText = cataText;
    this.curPriceText = curPriceText;
    this.expText = expText;
    this.ogiPriceText = ogiPriceText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a LinearLayout whose descendants carry every id below, each as a view of the
   * declared class or a subclass; the root itself is never matched against these ids.
   */
  @NonNull
  public static CbVipCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves it naming the failed lookup; lookups
    // stop at the first miss.
    missingId: {
      id = R.id.mIvIco;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mLlCurPrice;
      LinearLayout curPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (curPriceLayout == null) {
        break missingId;
      }

      id = R.id.mLlOgiPrice;
      LinearLayout ogiPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (ogiPriceLayout == null) {
        break missingId;
      }

      id = R.id.mTvCata;
      TextView cataText = ViewBindings.findChildViewById(rootView, id);
      if (cataText == null) {
        break missingId;
      }

      id = R.id.mTvCurPrice;
      TextView curPriceText = ViewBindings.findChildViewById(rootView, id);
      if (curPriceText == null) {
        break missingId;
      }

      id = R.id.mTvExp;
      TextView expText = ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      id = R.id.mTvOgiPrice;
      TextView ogiPriceText = ViewBindings.findChildViewById(rootView, id);
      if (ogiPriceText == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // mTvTitle is also looked up by the wallet screen binding; each binding searches only under
      // its own root, so the same id in both layouts does not clash.
      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Unchecked cast: a root of another class throws ClassCastException here.
      return new CbVipCellBinding((LinearLayout) rootView, icon, curPriceLayout, ogiPriceLayout,
          cataText, curPriceText, expText, ogiPriceText, tipText, titleText);
    }
    // The id is turned into its resource name for the message, so a cell without mTvExp reports a
    // name ending in ":id/mTvExp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
