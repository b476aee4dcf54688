/*
 * Holds typed references to the views of the activity_my_bill_detail layout, so callers can reach
 * them without their own findViewById calls. Control runs one way: either inflate overload builds
 * the view tree and hands its root to bind. bind looks up each required id below that root and
 * passes the results to the private constructor, which only stores them. An instance never changes
 * after construction, and getRoot returns the LinearLayout root for the caller to show or add to a
 * parent. The first id that cannot be found stops binding with a NullPointerException that names
 * it.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.me.R;

/**
 * Binds R.layout.activity_my_bill_detail: the views its callers use, under a LinearLayout root.
 */
public final class ActivityMyBillDetailBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout; it is private and reached only through
   * getRoot, as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mClDeviceInfo;

  @NonNull
  public final ConstraintLayout mClDiscount;

  @NonNull
  public final ConstraintLayout mClPromo;

  @NonNull
  public final FrameLayout mFlFeedAdContainer;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvDeviceIcon;

  @NonNull
  public final LinearLayout mLlMore;

  @NonNull
  public final LinearLayout mLlMoreInfo;

  @NonNull
  public final LinearLayout mLlOut;

  @NonNull
  public final LinearLayout mLlPay;

  @NonNull
  public final LinearLayout mLlRootView;

  @NonNull
  public final RecyclerView mRvProduct;

  @NonNull
  public final TextView mTvCopy;

  @NonNull
  public final TextView mTvCreateTime;

  @NonNull
  public final TextView mTvDesc;

  @NonNull
  public final TextView mTvDeviceName;

  @NonNull
  public final TextView mTvDiscount;

  @NonNull
  public final TextView mTvId;

  @NonNull
  public final TextView mTvMerchant;

  @NonNull
  public final TextView mTvOut;

  @NonNull
  public final TextView mTvPay;

  @NonNull
  public final TextView mTvPayTime;

  @NonNull
  public final TextView mTvPayType;

  @NonNull
  public final TextView mTvPayment;

  @NonNull
  public final TextView mTvPhone;

  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvProductType;

  @NonNull
  public final TextView mTvPromo;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final View mView;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument without checks
   * because bind has already rejected every null. The argument order must match the call in bind
   * one for one: many parameters share a type, so a swap would still compile and silently point a
   * field at the wrong view.
   */
  private ActivityMyBillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mClDeviceInfo,
      @NonNull ConstraintLayout mClDiscount,
      @NonNull ConstraintLayout mClPromo,
      @NonNull FrameLayout mFlFeedAdContainer,
      @NonNull ImageView mIvBack,
      @NonNull ImageView mIvDeviceIcon,
      @NonNull LinearLayout mLlMore,
      @NonNull LinearLayout mLlMoreInfo,
      @NonNull LinearLayout mLlOut,
      @NonNull LinearLayout mLlPay,
      @NonNull LinearLayout mLlRootView,
      @NonNull RecyclerView mRvProduct,
      @NonNull TextView mTvCopy,
      @NonNull TextView mTvCreateTime,
      @NonNull TextView mTvDesc,
      @NonNull TextView mTvDeviceName,
      @NonNull TextView mTvDiscount,
      @NonNull TextView mTvId,
      @NonNull TextView mTvMerchant,
      @NonNull TextView mTvOut,
      @NonNull TextView mTvPay,
      @NonNull TextView mTvPayTime,
      @NonNull TextView mTvPayType,
      @NonNull TextView mTvPayment,
      @NonNull TextView mTvPhone,
      @NonNull TextView mTvPrice,
      @NonNull TextView mTvProductType,
      @NonNull TextView mTvPromo,
      @NonNull TextView mTvStatus,
      @NonNull View mView) {
    this.rootView = rootView;
    this.mClDeviceInfo = mClDeviceInfo;
    this.mClDiscount = mClDiscount;
    this.mClPromo = mClPromo;
    this.mFlFeedAdContainer = mFlFeedAdContainer;
    this.mIvBack = mIvBack;
    this.mIvDeviceIcon = mIvDeviceIcon;
    this.mLlMore = mLlMore;
    this.mLlMoreInfo = mLlMoreInfo;
    this.mLlOut = mLlOut;
    this.mLlPay = mLlPay;
    this.mLlRootView = mLlRootView;
    this.mRvProduct = mRvProduct;
    this.mTvCopy = mTvCopy;
    this.mTvCreateTime = mTvCreateTime;
    this.mTvDesc = mTvDesc;
    this.mTvDeviceName = mTvDeviceName;
    this.mTvDiscount = mTvDiscount;
    this.mTvId = mTvId;
    this.mTvMerchant = mTvMerchant;
    this.mTvOut = mTvOut;
    this.mTvPay = mTvPay;
    this.mTvPayTime = mTvPayTime;
    this.mTvPayType = mTvPayType;
    this.mTvPayment = mTvPayment;
    this.mTvPhone = mTvPhone;
    this.mTvPrice = mTvPrice;
    this.mTvProductType = mTvProductType;
    this.mTvPromo = mTvPromo;
    this.mTvStatus = mTvStatus;
    this.mView = mView;
  }

  /**
   * Returns the same object the binding was built from, so showing this root shows exactly the
   * views that the fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_* attributes get no parent
   * LayoutParams and the caller decides where the root goes.
   */
  @NonNull
  public static ActivityMyBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies LayoutParams for the root,
    // and attaching happens by hand below. With true, LayoutInflater would return the parent
    // instead of the root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_my_bill_detail, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and a NullPointerException is thrown before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated from activity_my_bill_detail by any means, for example by an activity
   * or a parent layout. The root must be a LinearLayout for the cast at the end, and every
   * required id must exist below it.
   */
  @NonNull
  public static ActivityMyBillDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the id of the view
    // that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, skipping the
    // remaining lookups and the constructor. The return inside is the only normal exit.
    missingId: {
      id = R.id.mClDeviceInfo;
      // findChildViewById searches the children of rootView and their subtrees. Its result type is
      // generic, so a view that has this id but is not a ConstraintLayout fails here with
      // ClassCastException rather than producing null.
      ConstraintLayout mClDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (mClDeviceInfo == null) {
        break missingId;
      }

      id = R.id.mClDiscount;
      ConstraintLayout mClDiscount = ViewBindings.findChildViewById(rootView, id);
      if (mClDiscount == null) {
        break missingId;
      }

      id = R.id.mClPromo;
      ConstraintLayout mClPromo = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order. If, say, mClDeviceInfo and mClDiscount are found but
      // mClPromo is not, id equals R.id.mClPromo when the break runs, and that name is reported
      // even if later ids are missing too.
      if (mClPromo == null) {
        break missingId;
      }

      id = R.id.mFlFeedAdContainer;
      FrameLayout mFlFeedAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFlFeedAdContainer == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mIvDeviceIcon;
      ImageView mIvDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvDeviceIcon == null) {
        break missingId;
      }

      id = R.id.mLlMore;
      LinearLayout mLlMore = ViewBindings.findChildViewById(rootView, id);
      if (mLlMore == null) {
        break missingId;
      }

      id = R.id.mLlMoreInfo;
      LinearLayout mLlMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlMoreInfo == null) {
        break missingId;
      }

      id = R.id.mLlOut;
      LinearLayout mLlOut = ViewBindings.findChildViewById(rootView, id);
      if (mLlOut == null) {
        break missingId;
      }

      id = R.id.mLlPay;
      LinearLayout mLlPay = ViewBindings.findChildViewById(rootView, id);
      if (mLlPay == null) {
        break missingId;
      }

      id = R.id.mLlRootView;
      LinearLayout mLlRootView = ViewBindings.findChildViewById(rootView, id);
      if (mLlRootView == null) {
        break missingId;
      }

      id = R.id.mRvProduct;
      RecyclerView mRvProduct = ViewBindings.findChildViewById(rootView, id);
      if (mRvProduct == null) {
        break missingId;
      }

      id = R.id.mTvCopy;
      TextView mTvCopy = ViewBindings.findChildViewById(rootView, id);
      if (mTvCopy == null) {
        break missingId;
      }

      id = R.id.mTvCreateTime;
      TextView mTvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreateTime == null) {
        break missingId;
      }

      id = R.id.mTvDesc;
      TextView mTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvDesc == null) {
        break missingId;
      }

      id = R.id.mTvDeviceName;
      TextView mTvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mTvDeviceName == null) {
        break missingId;
      }

      id = R.id.mTvDiscount;
      TextView mTvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (mTvDiscount == null) {
        break missingId;
      }

      id = R.id.mTvId;
      TextView mTvId = ViewBindings.findChildViewById(rootView, id);
      if (mTvId == null) {
        break missingId;
      }

      id = R.id.mTvMerchant;
      TextView mTvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (mTvMerchant == null) {
        break missingId;
      }

      id = R.id.mTvOut;
      TextView mTvOut = ViewBindings.findChildViewById(rootView, id);
      if (mTvOut == null) {
        break missingId;
      }

      id = R.id.mTvPay;
      TextView mTvPay = ViewBindings.findChildViewById(rootView, id);
      if (mTvPay == null) {
        break missingId;
      }

      id = R.id.mTvPayTime;
      TextView mTvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvPayTime == null) {
        break missingId;
      }

      id = R.id.mTvPayType;
      TextView mTvPayType = ViewBindings.findChildViewById(rootView, id);
      if (mTvPayType == null) {
        break missingId;
      }

      id = R.id.mTvPayment;
      TextView mTvPayment = ViewBindings.findChildViewById(rootView, id);
      if (mTvPayment == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView mTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (mTvPhone == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvProductType;
      TextView mTvProductType = ViewBindings.findChildViewById(rootView, id);
      if (mTvProductType == null) {
        break missingId;
      }

      id = R.id.mTvPromo;
      TextView mTvPromo = ViewBindings.findChildViewById(rootView, id);
      if (mTvPromo == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.mView;
      // Declared as plain View, so any view type carrying this id passes the lookup.
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout, and it runs only after all the lookups have succeeded.
      return new ActivityMyBillDetailBinding((LinearLayout) rootView, mClDeviceInfo, mClDiscount, mClPromo, mFlFeedAdContainer, mIvBack, mIvDeviceIcon, mLlMore, mLlMoreInfo, mLlOut, mLlPay, mLlRootView, mRvProduct, mTvCopy, mTvCreateTime, mTvDesc, mTvDeviceName, mTvDiscount, mTvId, mTvMerchant, mTvOut, mTvPay, mTvPayTime, mTvPayType, mTvPayment, mTvPhone, mTvPrice, mTvProductType, mTvPromo, mTvStatus, mView);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. This
    // local may share the label's name because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all or nothing: no partial instance is ever returned, so a layout variant that
    // lacks any one of these ids cannot be bound with this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
