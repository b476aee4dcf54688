/*
 * Wraps the inflated activity_order_details screen and exposes forty-one child views under a
 * LinearLayout root: plain views, image views, linear layouts, two androidx RecyclerViews and many
 * text views. Both inflate methods end in bind, which looks up each view below the root in field
 * order. It constructs the binding only when every lookup succeeds; the first failure throws with
 * that view's resource name. Callers then read the public final fields directly, with no further
 * lookups.
 */
package com.obroto.module.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.cleaning.R;

/**
 * Binds R.layout.activity_order_details: the views its callers use, under a LinearLayout root.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view class under this id, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View mCvOrderDetail;

  @NonNull
  public final View mCvOrderInfo;

  @NonNull
  public final View mCvPickupInfo;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvProductArrow;

  @NonNull
  public final ImageView mIvQr;

  @NonNull
  public final LinearLayout mLlBookingStore;

  @NonNull
  public final LinearLayout mLlGetClothesTime;

  @NonNull
  public final LinearLayout mLlModifyAddress;

  @NonNull
  public final LinearLayout mLlModifyAddressRootView;

  @NonNull
  public final LinearLayout mLlPointsDeduction;

  @NonNull
  public final LinearLayout mLlProduct;

  @NonNull
  public final LinearLayout mLlQr;

  /**
   * Found below the layout root, so it is a different view from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout mLlRootView;

  @NonNull
  public final LinearLayout mLlTotal;

  @NonNull
  public final LinearLayout mLlTotalDiscount;

  /**
   * Uses the androidx RecyclerView type, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final RecyclerView mRvProduct;

  @NonNull
  public final RecyclerView mRvProgress;

  @NonNull
  public final TextView mTvAddress;

  @NonNull
  public final TextView mTvCancelOrder;

  @NonNull
  public final TextView mTvCode;

  @NonNull
  public final TextView mTvContact;

  @NonNull
  public final TextView mTvCreateTime;

  @NonNull
  public final TextView mTvDeliveryMode;

  @NonNull
  public final TextView mTvFee;

  @NonNull
  public final TextView mTvGetClothesTime;

  @NonNull
  public final TextView mTvNoData;

  @NonNull
  public final TextView mTvNote;

  @NonNull
  public final TextView mTvOrderId;

  @NonNull
  public final TextView mTvOrderNumber;

  @NonNull
  public final TextView mTvPay;

  @NonNull
  public final TextView mTvPhone;

  @NonNull
  public final TextView mTvPickupAddress;

  @NonNull
  public final TextView mTvPointsDeduction;

  @NonNull
  public final TextView mTvProductToggle;

  @NonNull
  public final TextView mTvStationName;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvTotalAmount;

  @NonNull
  public final TextView mTvTotalCount;

  @NonNull
  public final TextView mTvTotalDiscount;

  @NonNull
  public final TextView mTvTotalPaid;

  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull View mCvOrderDetail,
      @NonNull View mCvOrderInfo,
      @NonNull View mCvPickupInfo,
      @NonNull ImageView mIvBack,
      @NonNull ImageView mIvProductArrow,
      @NonNull ImageView mIvQr,
      @NonNull LinearLayout mLlBookingStore,
      @NonNull LinearLayout mLlGetClothesTime,
      @NonNull LinearLayout mLlModifyAddress,
      @NonNull LinearLayout mLlModifyAddressRootView,
      @NonNull LinearLayout mLlPointsDeduction,
      @NonNull LinearLayout mLlProduct,
      @NonNull LinearLayout mLlQr,
      @NonNull LinearLayout mLlRootView,
      @NonNull LinearLayout mLlTotal,
      @NonNull LinearLayout mLlTotalDiscount,
      @NonNull RecyclerView mRvProduct,
      @NonNull RecyclerView mRvProgress,
      @NonNull TextView mTvAddress,
      @NonNull TextView mTvCancelOrder,
      @NonNull TextView mTvCode,
      @NonNull TextView mTvContact,
      @NonNull TextView mTvCreateTime,
      @NonNull TextView mTvDeliveryMode,
      @NonNull TextView mTvFee,
      @NonNull TextView mTvGetClothesTime,
      @NonNull TextView mTvNoData,
      @NonNull TextView mTvNote,
      @NonNull TextView mTvOrderId,
      @NonNull TextView mTvOrderNumber,
      @NonNull TextView mTvPay,
      @NonNull TextView mTvPhone,
      @NonNull TextView mTvPickupAddress,
      @NonNull TextView mTvPointsDeduction,
      @NonNull TextView mTvProductToggle,
      @NonNull TextView mTvStationName,
      @NonNull TextView mTvStatus,
      @NonNull TextView mTvTotalAmount,
      @NonNull TextView mTvTotalCount,
      @NonNull TextView mTvTotalDiscount,
      @NonNull TextView mTvTotalPaid) {
    // Only references are stored. The fields and the layout share the same view objects, so
    // changes made through a field show in the inflated tree.
    this.rootView = rootView;
    this.mCvOrderDetail = mCvOrderDetail;
    this.mCvOrderInfo = mCvOrderInfo;
    this.mCvPickupInfo = mCvPickupInfo;
    this.mIvBack = mIvBack;
    this.mIvProductArrow = mIvProductArrow;
    this.mIvQr = mIvQr;
    this.mLlBookingStore = mLlBookingStore;
    this.mLlGetClothesTime = mLlGetClothesTime;
    this.mLlModifyAddress = mLlModifyAddress;
    this.mLlModifyAddressRootView = mLlModifyAddressRootView;
    this.mLlPointsDeduction = mLlPointsDeduction;
    this.mLlProduct = mLlProduct;
    this.mLlQr = mLlQr;
    this.mLlRootView = mLlRootView;
    this.mLlTotal = mLlTotal;
    this.mLlTotalDiscount = mLlTotalDiscount;
    this.mRvProduct = mRvProduct;
    this.mRvProgress = mRvProgress;
    this.mTvAddress = mTvAddress;
    this.mTvCancelOrder = mTvCancelOrder;
    this.mTvCode = mTvCode;
    this.mTvContact = mTvContact;
    this.mTvCreateTime = mTvCreateTime;
    this.mTvDeliveryMode = mTvDeliveryMode;
    this.mTvFee = mTvFee;
    this.mTvGetClothesTime = mTvGetClothesTime;
    this.mTvNoData = mTvNoData;
    this.mTvNote = mTvNote;
    this.mTvOrderId = mTvOrderId;
    this.mTvOrderNumber = mTvOrderNumber;
    this.mTvPay = mTvPay;
    this.mTvPhone = mTvPhone;
    this.mTvPickupAddress = mTvPickupAddress;
    this.mTvPointsDeduction = mTvPointsDeduction;
    this.mTvProductToggle = mTvProductToggle;
    this.mTvStationName = mTvStationName;
    this.mTvStatus = mTvStatus;
    this.mTvTotalAmount = mTvTotalAmount;
    this.mTvTotalCount = mTvTotalCount;
    this.mTvTotalDiscount = mTvTotalDiscount;
    this.mTvTotalPaid = mTvTotalPaid;
  }

  /**
   * Returns the inflated top view itself, typed as LinearLayout: the view that holds all the
   * others.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent layout parameters to build and
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only lends layout parameters, so the
    // root's layout_ attributes are applied.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout missing any listed id throws here rather than
    // later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each lookup, so after a break it names
    // the view not found.
    int id;
    // The labeled block turns every failed lookup into one exit: break jumps past the return to
    // the throw below.
    missingId: {
      // Lookups follow field order, so the first missing one is reported. For example, a layout
      // lacking both mIvQr and mTvPay fails naming mIvQr.
      id = R.id.mCvOrderDetail;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // when rootView is not a ViewGroup, which ends the block at this first check.
      View mCvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (mCvOrderDetail == null) {
        break missingId;
      }

      id = R.id.mCvOrderInfo;
      View mCvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (mCvOrderInfo == null) {
        break missingId;
      }

      id = R.id.mCvPickupInfo;
      View mCvPickupInfo = ViewBindings.findChildViewById(rootView, id);
      // A plain View lookup never fails by cast; only a missing id ends the block here.
      if (mCvPickupInfo == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      // The generic result is cast to ImageView at this assignment. A view of another class under
      // this id throws ClassCastException here instead of reaching the break.
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mIvProductArrow;
      ImageView mIvProductArrow = ViewBindings.findChildViewById(rootView, id);
      if (mIvProductArrow == null) {
        break missingId;
      }

      id = R.id.mIvQr;
      ImageView mIvQr = ViewBindings.findChildViewById(rootView, id);
      if (mIvQr == null) {
        break missingId;
      }

      id = R.id.mLlBookingStore;
      LinearLayout mLlBookingStore = ViewBindings.findChildViewById(rootView, id);
      if (mLlBookingStore == null) {
        break missingId;
      }

      id = R.id.mLlGetClothesTime;
      LinearLayout mLlGetClothesTime = ViewBindings.findChildViewById(rootView, id);
      if (mLlGetClothesTime == null) {
        break missingId;
      }

      id = R.id.mLlModifyAddress;
      LinearLayout mLlModifyAddress = ViewBindings.findChildViewById(rootView, id);
      if (mLlModifyAddress == null) {
        break missingId;
      }

      id = R.id.mLlModifyAddressRootView;
      // Looked up separately from mLlModifyAddress; both ids must be present.
      LinearLayout mLlModifyAddressRootView = ViewBindings.findChildViewById(rootView, id);
      if (mLlModifyAddressRootView == null) {
        break missingId;
      }

      id = R.id.mLlPointsDeduction;
      LinearLayout mLlPointsDeduction = ViewBindings.findChildViewById(rootView, id);
      if (mLlPointsDeduction == null) {
        break missingId;
      }

      id = R.id.mLlProduct;
      LinearLayout mLlProduct = ViewBindings.findChildViewById(rootView, id);
      if (mLlProduct == null) {
        break missingId;
      }

      id = R.id.mLlQr;
      LinearLayout mLlQr = ViewBindings.findChildViewById(rootView, id);
      if (mLlQr == null) {
        break missingId;
      }

      // mLlRootView is searched for like any other child and must exist below the root for bind to
      // succeed.
      id = R.id.mLlRootView;
      LinearLayout mLlRootView = ViewBindings.findChildViewById(rootView, id);
      if (mLlRootView == null) {
        break missingId;
      }

      id = R.id.mLlTotal;
      LinearLayout mLlTotal = ViewBindings.findChildViewById(rootView, id);
      if (mLlTotal == null) {
        break missingId;
      }

      id = R.id.mLlTotalDiscount;
      LinearLayout mLlTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (mLlTotalDiscount == null) {
        break missingId;
      }

      id = R.id.mRvProduct;
      RecyclerView mRvProduct = ViewBindings.findChildViewById(rootView, id);
      if (mRvProduct == null) {
        break missingId;
      }

      id = R.id.mRvProgress;
      // This is the second RecyclerView. A failure here reports mRvProgress, since mRvProduct
      // passed just above.
      RecyclerView mRvProgress = ViewBindings.findChildViewById(rootView, id);
      if (mRvProgress == null) {
        break missingId;
      }

      id = R.id.mTvAddress;
      TextView mTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddress == null) {
        break missingId;
      }

      id = R.id.mTvCancelOrder;
      TextView mTvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancelOrder == null) {
        break missingId;
      }

      id = R.id.mTvCode;
      TextView mTvCode = ViewBindings.findChildViewById(rootView, id);
      if (mTvCode == null) {
        break missingId;
      }

      id = R.id.mTvContact;
      TextView mTvContact = ViewBindings.findChildViewById(rootView, id);
      if (mTvContact == null) {
        break missingId;
      }

      id = R.id.mTvCreateTime;
      TextView mTvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreateTime == null) {
        break missingId;
      }

      id = R.id.mTvDeliveryMode;
      TextView mTvDeliveryMode = ViewBindings.findChildViewById(rootView, id);
      if (mTvDeliveryMode == null) {
        break missingId;
      }

      id = R.id.mTvFee;
      TextView mTvFee = ViewBindings.findChildViewById(rootView, id);
      if (mTvFee == null) {
        break missingId;
      }

      // A different id from mLlGetClothesTime, which was checked earlier. Each id must name its
      // own view of the declared type.
      id = R.id.mTvGetClothesTime;
      TextView mTvGetClothesTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvGetClothesTime == null) {
        break missingId;
      }

      // Views are found whatever their visibility, but one absent from the layout fails bind like
      // any other.
      id = R.id.mTvNoData;
      TextView mTvNoData = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoData == null) {
        break missingId;
      }

      id = R.id.mTvNote;
      TextView mTvNote = ViewBindings.findChildViewById(rootView, id);
      if (mTvNote == null) {
        break missingId;
      }

      id = R.id.mTvOrderId;
      TextView mTvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrderId == null) {
        break missingId;
      }

      id = R.id.mTvOrderNumber;
      TextView mTvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrderNumber == null) {
        break missingId;
      }

      id = R.id.mTvPay;
      TextView mTvPay = ViewBindings.findChildViewById(rootView, id);
      if (mTvPay == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView mTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (mTvPhone == null) {
        break missingId;
      }

      id = R.id.mTvPickupAddress;
      TextView mTvPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTvPickupAddress == null) {
        break missingId;
      }

      id = R.id.mTvPointsDeduction;
      TextView mTvPointsDeduction = ViewBindings.findChildViewById(rootView, id);
      if (mTvPointsDeduction == null) {
        break missingId;
      }

      id = R.id.mTvProductToggle;
      TextView mTvProductToggle = ViewBindings.findChildViewById(rootView, id);
      if (mTvProductToggle == null) {
        break missingId;
      }

      id = R.id.mTvStationName;
      TextView mTvStationName = ViewBindings.findChildViewById(rootView, id);
      if (mTvStationName == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.mTvTotalAmount;
      TextView mTvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotalAmount == null) {
        break missingId;
      }

      id = R.id.mTvTotalCount;
      TextView mTvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotalCount == null) {
        break missingId;
      }

      id = R.id.mTvTotalDiscount;
      TextView mTvTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotalDiscount == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty-one views were found.
      id = R.id.mTvTotalPaid;
      TextView mTvTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotalPaid == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's LinearLayout root. Any other class throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, mCvOrderDetail, mCvOrderInfo, mCvPickupInfo, mIvBack, mIvProductArrow, mIvQr, mLlBookingStore, mLlGetClothesTime, mLlModifyAddress, mLlModifyAddressRootView, mLlPointsDeduction, mLlProduct, mLlQr, mLlRootView, mLlTotal, mLlTotalDiscount, mRvProduct, mRvProgress, mTvAddress, mTvCancelOrder, mTvCode, mTvContact, mTvCreateTime, mTvDeliveryMode, mTvFee, mTvGetClothesTime, mTvNoData, mTvNote, mTvOrderId, mTvOrderNumber, mTvPay, mTvPhone, mTvPickupAddress, mTvPointsDeduction, mTvProductToggle, mTvStationName, mTvStatus, mTvTotalAmount, mTvTotalCount, mTvTotalDiscount, mTvTotalPaid);
    }
    // Reached only by a break. getResourceName turns the failed id into its package:type/name text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, which callers catching a missing-view failure
    // must match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
