/*
 * Binds the activity_clothes_pickups layout to one object holding typed references: the
 * CoordinatorLayout root and 33 required child views. A caller either inflates the layout through
 * one of the inflate overloads, both of which end in bind, or passes an already-inflated root
 * straight to bind. bind looks up the children in a fixed order and builds the instance only when
 * every one is found. Otherwise it throws an exception that names the first absent ID. Once
 * constructed, the binding's own fields never change, though the views they point to stay mutable.
 */
package com.obroto.module.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.lib.common.view.widget.ShapedImageView;
import com.obroto.module.cleaning.R;

public final class ActivityClothesPickupsBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that bind received, kept under its concrete type so getRoot can return
   * it without a cast at the call site.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout mClDate;

  @NonNull
  public final ConstraintLayout mClSelectAddress;

  @NonNull
  public final CollapsingToolbarLayout mCtlTitle;

  @NonNull
  public final CardView mCvAddress;

  @NonNull
  public final CardView mCvDoorToDoorTime;

  @NonNull
  public final CardView mCvMessage;

  @NonNull
  public final EditText mEtMessage;

  @NonNull
  public final ImageView mIvAddress;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvClothesPickupBg;

  /**
   * Uses the library's ShapedImageView type rather than a plain ImageView, so the layout element
   * with this ID must be that class or a subclass of it.
   */
  @NonNull
  public final ShapedImageView mIvImg;

  @NonNull
  public final ImageView mIvLaundry;

  @NonNull
  public final ImageView mIvMessage;

  @NonNull
  public final LinearLayout mLlAddAddress;

  @NonNull
  public final LinearLayout mLlLaundry;

  @NonNull
  public final LinearLayout mLlPhone;

  @NonNull
  public final LinearLayout mLlStoresInfo;

  @NonNull
  public final LinearLayout mLlSubmit;

  /**
   * Typed as the library's LMRecyclerView, so the lookup in bind only succeeds if the layout
   * declares that class or a subclass under mRvMessage.
   */
  @NonNull
  public final LMRecyclerView mRvMessage;

  @NonNull
  public final TextView mTvAddAddress;

  @NonNull
  public final TextView mTvAddress;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvDeliveryAddress;

  @NonNull
  public final TextView mTvDistance;

  @NonNull
  public final TextView mTvLaundryTermsService;

  @NonNull
  public final TextView mTvPhone;

  /**
   * Despite the TextView-style name, this field is a LinearLayout, because bind stores whatever
   * the layout declares under mTvSelectDifferentStore. Code that needs text APIs on it cannot call
   * them without a cast.
   */
  @NonNull
  public final LinearLayout mTvSelectDifferentStore;

  @NonNull
  public final TextView mTvSelectStore;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final TextView mTvSubmit;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvTitle;

  public ActivityClothesPickupsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout mClDate,
      @NonNull ConstraintLayout mClSelectAddress, @NonNull CollapsingToolbarLayout mCtlTitle,
      @NonNull CardView mCvAddress, @NonNull CardView mCvDoorToDoorTime,
      @NonNull CardView mCvMessage, @NonNull EditText mEtMessage, @NonNull ImageView mIvAddress,
      @NonNull ImageView mIvBack, @NonNull ImageView mIvClothesPickupBg,
      @NonNull ShapedImageView mIvImg, @NonNull ImageView mIvLaundry,
      @NonNull ImageView mIvMessage, @NonNull LinearLayout mLlAddAddress,
      @NonNull LinearLayout mLlLaundry, @NonNull LinearLayout mLlPhone,
      @NonNull LinearLayout mLlStoresInfo, @NonNull LinearLayout mLlSubmit,
      @NonNull LMRecyclerView mRvMessage, @NonNull TextView mTvAddAddress,
      @NonNull TextView mTvAddress, @NonNull TextView mTvDate,
      @NonNull TextView mTvDeliveryAddress, @NonNull TextView mTvDistance,
      @NonNull TextView mTvLaundryTermsService, @NonNull TextView mTvPhone,
      @NonNull LinearLayout mTvSelectDifferentStore, @NonNull TextView mTvSelectStore,
      @NonNull TextView mTvShopName, @NonNull TextView mTvSubmit, @NonNull TextView mTvTime,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.mClDate = mClDate;
    this.mClSelectAddress = mClSelectAddress;
    this.mCtlTitle = mCtlTitle;
    this.mCvAddress = mCvAddress;
    this.mCvDoorToDoorTime = mCvDoorToDoorTime;
    this.mCvMessage = mCvMessage;
    this.mEtMessage = mEtMessage;
    this.mIvAddress = mIvAddress;
    this.mIvBack = mIvBack;
    this.mIvClothesPickupBg = mIvClothesPickupBg;
    this.mIvImg = mIvImg;
    this.mIvLaundry = mIvLaundry;
    this.mIvMessage = mIvMessage;
    this.mLlAddAddress = mLlAddAddress;
    this.mLlLaundry = mLlLaundry;
    this.mLlPhone = mLlPhone;
    this.mLlStoresInfo = mLlStoresInfo;
    this.mLlSubmit = mLlSubmit;
    this.mRvMessage = mRvMessage;
    this.mTvAddAddress = mTvAddAddress;
    this.mTvAddress = mTvAddress;
    this.mTvDate = mTvDate;
    this.mTvDeliveryAddress = mTvDeliveryAddress;
    this.mTvDistance = mTvDistance;
    this.mTvLaundryTermsService = mTvLaundryTermsService;
    this.mTvPhone = mTvPhone;
    this.mTvSelectDifferentStore = mTvSelectDifferentStore;
    this.mTvSelectStore = mTvSelectStore;
    this.mTvShopName = mTvShopName;
    this.mTvSubmit = mTvSubmit;
    this.mTvTime = mTvTime;
    this.mTvTitle = mTvTitle;
  }

  /**
   * Satisfies ViewBinding with a covariant CoordinatorLayout return type. The root is already
   * typed, so callers such as setContentView can take it without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment. The root is
   * inflated without parent-derived layout params, which suits setContentView use.
   */
  @NonNull
  public static ActivityClothesPickupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then runs bind on the result. A non-null parent is used only to build
   * the root's layout params. Attachment is done here by hand, so bind always works from the
   * freshly inflated root and never from the parent.
   */
  @NonNull
  public static ActivityClothesPickupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent. bind
    // needs that root, and it must be the CoordinatorLayout, for the cast and lookups to work.
    View root = inflater.inflate(R.layout.activity_clothes_pickups, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so in that case parent must be non-null or
      // addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClothesPickupsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below with id
    // still holding the ID it failed on. Falling out of the block by any other route means a
    // return has already happened.
    missingId: {
      // Lookups run in declaration order and stop at the first null. If both mClDate and mTvTitle
      // were missing, only mClDate would be reported. findChildViewById searches beneath rootView,
      // not rootView itself.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.mClDate;
      ConstraintLayout mClDate = ViewBindings.findChildViewById(rootView, id);
      if (mClDate == null) {
        break missingId;
      }

      id = R.id.mClSelectAddress;
      ConstraintLayout mClSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (mClSelectAddress == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout mCtlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mCtlTitle == null) {
        break missingId;
      }

      id = R.id.mCvAddress;
      CardView mCvAddress = ViewBindings.findChildViewById(rootView, id);
      if (mCvAddress == null) {
        break missingId;
      }

      id = R.id.mCvDoorToDoorTime;
      CardView mCvDoorToDoorTime = ViewBindings.findChildViewById(rootView, id);
      if (mCvDoorToDoorTime == null) {
        break missingId;
      }

      id = R.id.mCvMessage;
      CardView mCvMessage = ViewBindings.findChildViewById(rootView, id);
      if (mCvMessage == null) {
        break missingId;
      }

      id = R.id.mEtMessage;
      EditText mEtMessage = ViewBindings.findChildViewById(rootView, id);
      if (mEtMessage == null) {
        break missingId;
      }

      id = R.id.mIvAddress;
      ImageView mIvAddress = ViewBindings.findChildViewById(rootView, id);
      if (mIvAddress == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mIvClothesPickupBg;
      ImageView mIvClothesPickupBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvClothesPickupBg == null) {
        break missingId;
      }

      id = R.id.mIvImg;
      ShapedImageView mIvImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvImg == null) {
        break missingId;
      }

      id = R.id.mIvLaundry;
      ImageView mIvLaundry = ViewBindings.findChildViewById(rootView, id);
      if (mIvLaundry == null) {
        break missingId;
      }

      id = R.id.mIvMessage;
      ImageView mIvMessage = ViewBindings.findChildViewById(rootView, id);
      if (mIvMessage == null) {
        break missingId;
      }

      id = R.id.mLlAddAddress;
      LinearLayout mLlAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (mLlAddAddress == null) {
        break missingId;
      }

      id = R.id.mLlLaundry;
      LinearLayout mLlLaundry = ViewBindings.findChildViewById(rootView, id);
      if (mLlLaundry == null) {
        break missingId;
      }

      id = R.id.mLlPhone;
      LinearLayout mLlPhone = ViewBindings.findChildViewById(rootView, id);
      if (mLlPhone == null) {
        break missingId;
      }

      id = R.id.mLlStoresInfo;
      LinearLayout mLlStoresInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlStoresInfo == null) {
        break missingId;
      }

      id = R.id.mLlSubmit;
      LinearLayout mLlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mLlSubmit == null) {
        break missingId;
      }

      id = R.id.mRvMessage;
      LMRecyclerView mRvMessage = ViewBindings.findChildViewById(rootView, id);
      if (mRvMessage == null) {
        break missingId;
      }

      id = R.id.mTvAddAddress;
      TextView mTvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddAddress == null) {
        break missingId;
      }

      id = R.id.mTvAddress;
      TextView mTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddress == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvDeliveryAddress;
      TextView mTvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.mTvDistance;
      TextView mTvDistance = ViewBindings.findChildViewById(rootView, id);
      if (mTvDistance == null) {
        break missingId;
      }

      id = R.id.mTvLaundryTermsService;
      TextView mTvLaundryTermsService = ViewBindings.findChildViewById(rootView, id);
      if (mTvLaundryTermsService == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView mTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (mTvPhone == null) {
        break missingId;
      }

      id = R.id.mTvSelectDifferentStore;
      // The generic lookup result is cast to LinearLayout on assignment. If the layout declared a
      // TextView here, bind would fail with ClassCastException rather than with the missing-view
      // error.
      LinearLayout mTvSelectDifferentStore = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectDifferentStore == null) {
        break missingId;
      }

      id = R.id.mTvSelectStore;
      TextView mTvSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectStore == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView mTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Reached only after all 33 lookups returned non-null. The cast throws ClassCastException if
      // the layout's root element is not a CoordinatorLayout.
      return new ActivityClothesPickupsBinding((CoordinatorLayout) rootView, appbarLayout, mClDate,
          mClSelectAddress, mCtlTitle, mCvAddress, mCvDoorToDoorTime, mCvMessage, mEtMessage,
          mIvAddress, mIvBack, mIvClothesPickupBg, mIvImg, mIvLaundry, mIvMessage, mLlAddAddress,
          mLlLaundry, mLlPhone, mLlStoresInfo, mLlSubmit, mRvMessage, mTvAddAddress, mTvAddress,
          mTvDate, mTvDeliveryAddress, mTvDistance, mTvLaundryTermsService, mTvPhone,
          mTvSelectDifferentStore, mTvSelectStore, mTvShopName, mTvSubmit, mTvTime, mTvTitle);
    }
    // Turns the numeric ID into its full package:type/entry name. For example, a missing mClDate
    // yields a name ending in id/mClDate.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException whose message is the fixed prefix followed by that name, for example
    // "Missing required view with ID: " then the package-qualified id/mClDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
