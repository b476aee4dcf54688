/*
 * Binds the wallet screen layout, R.layout.activity_wallet, to typed view references. inflate
 * builds the view tree and hands its root to bind. bind looks up each required id below that root
 * in a fixed order and, once all are found, stores them in the final fields of a new binding whose
 * getRoot returns the CoordinatorLayout root. If an id has no matching view, bind stops at the
 * first such id and throws a NullPointerException naming it, so a binding built by bind never
 * holds a null field. Callers either inflate a fresh tree or bind one they inflated themselves.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.wallet.R;

/**
 * Holds one reference per id looked up by bind, plus the root. All fields are final and set once
 * by the constructor, so the binding keeps the views found at bind time and does not look them up
 * again.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * The exact View passed to bind, cast to CoordinatorLayout; bind fails with ClassCastException
   * if the layout's top element is of another class.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout rechargeButton;

  @NonNull
  public final LinearLayout refundButton;

  @NonNull
  public final ConvenientBanner adBanner;

  @NonNull
  public final ConstraintLayout allCardLayout;

  @NonNull
  public final ConstraintLayout allCardTopLayout;

  @NonNull
  public final ConstraintLayout complaintPhoneLayout;

  @NonNull
  public final ConstraintLayout enterpriseChangeLayout;

  @NonNull
  public final ConstraintLayout enterprisePhoneLayout;

  @NonNull
  public final LinearLayout nearbyEnterpriseLayout;

  @NonNull
  public final LinearLayout refundFailLayout;

  @NonNull
  public final LinearLayout refundingLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingTitle;

  @NonNull
  public final ImageView allCardIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView telIcon;

  @NonNull
  public final ImageView unitIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ConstraintLayout contactHeadLayout;

  @NonNull
  public final ConstraintLayout telLayout;

  @NonNull
  public final ConstraintLayout walletLayout;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout moreEnterpriseLayout;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final LinearLayout vipNameLayout;

  /**
   * Bound from R.id.mRvNearbyEnterprise as a plain RecyclerView, unlike vipList below. The
   * declared type must be the class used in the layout or a supertype of it, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView nearbyEnterpriseList;

  /**
   * Typed as LMRecyclerView, so the mRvVipList element in the layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final LMRecyclerView vipList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView abbrText;

  /**
   * Comes from R.id.mTvAllCardHead but is bound as an ImageView; changing the layout element to
   * another class needs this type changed too.
   */
  @NonNull
  public final ImageView allCardHeadIcon;

  @NonNull
  public final TextView allCardTitleText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView businessNameText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView flagText;

  /**
   * Comes from R.id.mTvNoData and is bound as a FrameLayout, so the id prefix says nothing about
   * the view's class; the layout element decides it.
   */
  @NonNull
  public final FrameLayout noDataLayout;

  @NonNull
  public final TextView refundContentText;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView vipNameText;

  @NonNull
  public final TextView vipTimeText;

  public ActivityWalletBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout rechargeButton, @NonNull LinearLayout refundButton,
      @NonNull ConvenientBanner adBanner, @NonNull ConstraintLayout allCardLayout,
      @NonNull ConstraintLayout allCardTopLayout, @NonNull ConstraintLayout complaintPhoneLayout,
      @NonNull ConstraintLayout enterpriseChangeLayout,
      @NonNull ConstraintLayout enterprisePhoneLayout,
      @NonNull LinearLayout nearbyEnterpriseLayout, @NonNull LinearLayout refundFailLayout,
      @NonNull LinearLayout refundingLayout, @NonNull ConstraintLayout topLayout,
      @NonNull CollapsingToolbarLayout collapsingTitle, @NonNull ImageView allCardIcon,
      @NonNull ImageView backIcon, @NonNull ImageView contactIcon,
      @NonNull ImageView locationIcon, @NonNull ImageView telIcon, @NonNull ImageView unitIcon,
      @NonNull ImageView vipIcon, @NonNull ConstraintLayout contactHeadLayout,
      @NonNull ConstraintLayout telLayout, @NonNull ConstraintLayout walletLayout,
      @NonNull LinearLayout adLayout, @NonNull LinearLayout moreEnterpriseLayout,
      @NonNull LinearLayout vipLayout, @NonNull LinearLayout vipNameLayout,
      @NonNull RecyclerView nearbyEnterpriseList, @NonNull LMRecyclerView vipList,
      @NonNull NestedScrollView scrollView, @NonNull TextView abbrText,
      @NonNull ImageView allCardHeadIcon, @NonNull TextView allCardTitleText,
      @NonNull TextView balanceText, @NonNull TextView businessNameText,
      @NonNull TextView changeText, @NonNull TextView contactText, @NonNull TextView flagText,
      @NonNull FrameLayout noDataLayout, @NonNull TextView refundContentText,
      @NonNull TextView serviceText, @NonNull TextView titleText, @NonNull TextView unitText,
      @NonNull TextView vipNameText, @NonNull TextView vipTimeText) {
    this.root = root;
    this.appBar = appBar;
    this.rechargeButton = rechargeButton;
    this.refundButton = refundButton;
    this.adBanner = adBanner;
    this.allCardLayout = allCardLayout;
    this.allCardTopLayout = allCardTopLayout;
    this.complaintPhoneLayout = complaintPhoneLayout;
    this.enterpriseChangeLayout = enterpriseChangeLayout;
    this.enterprisePhoneLayout = enterprisePhoneLayout;
    this.nearbyEnterpriseLayout = nearbyEnterpriseLayout;
    this.refundFailLayout = refundFailLayout;
    this.refundingLayout = refundingLayout;
    this.topLayout = topLayout;
    this.collapsingTitle = collapsingTitle;
    this.allCardIcon = allCardIcon;
    this.backIcon = backIcon;
    this.contactIcon = contactIcon;
    this.locationIcon = locationIcon;
    this.telIcon = telIcon;
    this.unitIcon = unitIcon;
    this.vipIcon = vipIcon;
    this.contactHeadLayout = contactHeadLayout;
    this.telLayout = telLayout;
    this.walletLayout = walletLayout;
    this.adLayout = adLayout;
    this.moreEnterpriseLayout = moreEnterpriseLayout;
    this.vipLayout = vipLayout;
    this.vipNameLayout = vipNameLayout;
    this.nearbyEnterpriseList = nearbyEnterpriseList;
    this.vipList = vipList;
    this.scrollView = scrollView;
    this.abbrText = abbrText;
    this.allCardHeadIcon = allCardHeadIcon;
    this.allCardTitleText = allCardTitleText;
    this.balanceText = balanceText;
    this.businessNameText = businessNameText;
    this.changeText = changeText;
    this.contactText = contactText;
    this.flagText = flagText;
    this.noDataLayout = noDataLayout;
    this.refundContentText = refundContentText;
    this.serviceText = serviceText;
    this.titleText = titleText;
    this.unitText = unitText;
    this.vipNameText = vipNameText;
    this.vipTimeText = vipTimeText;
  }

  /**
   * Returns the top of the inflated tree typed as CoordinatorLayout rather than View, so a caller
   * needs no cast to use it as one.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater has no container
   * to build LayoutParams from, so the root's layout_ attributes are not applied at this point.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. parent may be null only when
   * attachToParent is false; with attachToParent true it must be a non-null ViewGroup that accepts
   * the child.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because LayoutInflater.inflate returns the
    // parent, not the new view, when it attaches, and bind needs the layout's own root. The parent
    // is still passed so the root gets LayoutParams generated by that parent.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // Adding the view by hand after inflation gives the same tree as attachToRoot true while
    // keeping the root reference returned above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if a required id is absent; when attachToParent is true the view has by then
    // already been added to parent.
    return bind(root);
  }

  /**
   * Wraps a view tree that already exists, such as one inflated elsewhere. rootView must be a
   * CoordinatorLayout, and each id below must be found inside it as a view of the declared class
   * or a subclass.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives failures a single exit. Each step writes id before its lookup, so a
    // break leaves id holding the one that failed, and the only normal way out is the return at
    // the end.
    missingId: {
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id; the root itself is never matched. Lookups run in this fixed order, so when several
      // ids are missing only the first in this sequence is reported.
      id = R.id.appbar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.mBtnRecharge;
      LinearLayout rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.mBtnRefund;
      LinearLayout refundButton = ViewBindings.findChildViewById(rootView, id);
      if (refundButton == null) {
        break missingId;
      }

      id = R.id.mCbAd;
      ConvenientBanner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.mClAllCard;
      ConstraintLayout allCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCardLayout == null) {
        break missingId;
      }

      id = R.id.mClAllCardTop;
      ConstraintLayout allCardTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCardTopLayout == null) {
        break missingId;
      }

      id = R.id.mClComplaintPhone;
      ConstraintLayout complaintPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (complaintPhoneLayout == null) {
        break missingId;
      }

      id = R.id.mClEnterpriseChange;
      ConstraintLayout enterpriseChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseChangeLayout == null) {
        break missingId;
      }

      id = R.id.mClEnterprisePhone;
      ConstraintLayout enterprisePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterprisePhoneLayout == null) {
        break missingId;
      }

      id = R.id.mClNearbyEnterprise;
      LinearLayout nearbyEnterpriseLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyEnterpriseLayout == null) {
        break missingId;
      }

      id = R.id.mClRefundFail;
      LinearLayout refundFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundFailLayout == null) {
        break missingId;
      }

      id = R.id.mClRefunding;
      LinearLayout refundingLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundingLayout == null) {
        break missingId;
      }

      id = R.id.mClTop;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout collapsingTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsingTitle == null) {
        break missingId;
      }

      id = R.id.mIvAllCard;
      ImageView allCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (allCardIcon == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.mIvContact;
      ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.mIvLoc;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.mIvTel;
      ImageView telIcon = ViewBindings.findChildViewById(rootView, id);
      if (telIcon == null) {
        break missingId;
      }

      id = R.id.mIvUnit;
      ImageView unitIcon = ViewBindings.findChildViewById(rootView, id);
      if (unitIcon == null) {
        break missingId;
      }

      id = R.id.mIvVip;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.mLcContactHead;
      ConstraintLayout contactHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactHeadLayout == null) {
        break missingId;
      }

      id = R.id.mLcTel;
      ConstraintLayout telLayout = ViewBindings.findChildViewById(rootView, id);
      if (telLayout == null) {
        break missingId;
      }

      id = R.id.mLcWallet;
      ConstraintLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.mLlAd;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.mLlMoreEnterprise;
      LinearLayout moreEnterpriseLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreEnterpriseLayout == null) {
        break missingId;
      }

      id = R.id.mLlVip;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.mLlVipName;
      LinearLayout vipNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipNameLayout == null) {
        break missingId;
      }

      id = R.id.mRvNearbyEnterprise;
      RecyclerView nearbyEnterpriseList = ViewBindings.findChildViewById(rootView, id);
      if (nearbyEnterpriseList == null) {
        break missingId;
      }

      id = R.id.mRvVipList;
      LMRecyclerView vipList = ViewBindings.findChildViewById(rootView, id);
      if (vipList == null) {
        break missingId;
      }

      id = R.id.mSvRootView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.mTvAbbr;
      TextView abbrText = ViewBindings.findChildViewById(rootView, id);
      if (abbrText == null) {
        break missingId;
      }

      // The result is assigned to an ImageView, so a view of another class under mTvAllCardHead
      // fails here with ClassCastException instead of the missing-id error.
      id = R.id.mTvAllCardHead;
      ImageView allCardHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (allCardHeadIcon == null) {
        break missingId;
      }

      id = R.id.mTvAllCardTitle;
      TextView allCardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (allCardTitleText == null) {
        break missingId;
      }

      id = R.id.mTvBalance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.mTvBusinessName;
      TextView businessNameText = ViewBindings.findChildViewById(rootView, id);
      if (businessNameText == null) {
        break missingId;
      }

      id = R.id.mTvChange;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.mTvContact;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.mTvFlag;
      TextView flagText = ViewBindings.findChildViewById(rootView, id);
      if (flagText == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      FrameLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.mTvRefundContent;
      TextView refundContentText = ViewBindings.findChildViewById(rootView, id);
      if (refundContentText == null) {
        break missingId;
      }

      id = R.id.mTvService;
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mTvUnit;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.mTvVipName;
      TextView vipNameText = ViewBindings.findChildViewById(rootView, id);
      if (vipNameText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier check passed.
      id = R.id.mTvVipTime;
      TextView vipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeText == null) {
        break missingId;
      }

      // Casts rootView without a check; a root of another class throws ClassCastException here
      // even though every child lookup succeeded.
      return new ActivityWalletBinding((CoordinatorLayout) rootView, appBar, rechargeButton,
          refundButton, adBanner, allCardLayout, allCardTopLayout, complaintPhoneLayout,
          enterpriseChangeLayout, enterprisePhoneLayout, nearbyEnterpriseLayout, refundFailLayout,
          refundingLayout, topLayout, collapsingTitle, allCardIcon, backIcon, contactIcon,
          locationIcon, telIcon, unitIcon, vipIcon, contactHeadLayout, telLayout, walletLayout,
          adLayout, moreEnterpriseLayout, vipLayout, vipNameLayout, nearbyEnterpriseList, vipList,
          scrollView, abbrText, allCardHeadIcon, allCardTitleText, balanceText, businessNameText,
          changeText, contactText, flagText, noDataLayout, refundContentText, serviceText,
          titleText, unitText, vipNameText, vipTimeText);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, so a layout lacking mTvBalance yields a message ending in ":id/mTvBalance" after its
    // package name.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown for every missing id, so only the message tells which view
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
