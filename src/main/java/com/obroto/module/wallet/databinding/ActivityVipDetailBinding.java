/*
 * Gives typed access to the views of the VIP detail screen layout. inflate builds the layout's
 * view tree without attaching it, can add it to a parent, and then passes it to bind. bind looks
 * up each required child by its resource id and builds the binding from them. The root must be a
 * CoordinatorLayout and every looked-up child must exist, or bind throws before any binding is
 * made. The fields are final and set once in the constructor, so a binding always points at the
 * one tree it was built from.
 */
package com.obroto.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.wallet.R;

public final class ActivityVipDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final CollapsingToolbarLayout titleLayout;

  @NonNull
  public final FrameLayout vipLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final LinearLayout wrapLayout;

  @NonNull
  public final LMRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView curPriceText;

  @NonNull
  public final TextView infoTitleText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView titleText;

  public ActivityVipDetailBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull ConvenientBanner banner,
      @NonNull ConstraintLayout infoLayout, @NonNull CollapsingToolbarLayout titleLayout,
      @NonNull FrameLayout vipLayout, @NonNull ImageView backIcon,
      @NonNull LinearLayout submitLayout, @NonNull LinearLayout wrapLayout,
      @NonNull LMRecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView agreementText, @NonNull TextView curPriceText,
      @NonNull TextView infoTitleText, @NonNull TextView noDataText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.infoLayout = infoLayout;
    this.titleLayout = titleLayout;
    this.vipLayout = vipLayout;
    this.backIcon = backIcon;
    this.submitLayout = submitLayout;
    this.wrapLayout = wrapLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.agreementText = agreementText;
    this.curPriceText = curPriceText;
    this.infoTitleText = infoTitleText;
    this.noDataText = noDataText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent at inflation time, and
    // the returned tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: the parent still supplies layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_vip_detail, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipDetailBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so the error names only the first
    // absent id; for example, if both mFlVip and mTvTitle are absent, id holds mFlVip's value when
    // the block exits.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the descendants of rootView; a view found with the wrong class
      // is not treated as missing but fails with ClassCastException when assigned here.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mCBanner;
      ConvenientBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.mClInfo;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.mFlVip;
      FrameLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.mLlSubmit;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.mLlWrap;
      LinearLayout wrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapLayout == null) {
        break missingId;
      }

      id = R.id.mRvList;
      // LMRecyclerView comes from the common widget library, so the layout must use that class for
      // mRvList or this assignment throws ClassCastException.
      LMRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mSvRootView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.mTvAgreement;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.mTvCurPrice;
      TextView curPriceText = ViewBindings.findChildViewById(rootView, id);
      if (curPriceText == null) {
        break missingId;
      }

      id = R.id.mTvInfoTitle;
      TextView infoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleText == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the layout's root view
      // to be a CoordinatorLayout.
      return new ActivityVipDetailBinding((CoordinatorLayout) rootView, appBarLayout, banner,
          infoLayout, titleLayout, vipLayout, backIcon, submitLayout, wrapLayout, recyclerView,
          scrollView, agreementText, curPriceText, infoTitleText, noDataText, titleText);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
