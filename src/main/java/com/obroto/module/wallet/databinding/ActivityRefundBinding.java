/*
 * Gives code typed, non-null references to thirty-three views under the LinearLayout root of
 * layout activity_refund: two ConstraintLayouts, one ImageView, nine LinearLayouts and twenty-one
 * TextViews. inflate builds the tree and hands its root to bind. bind fetches the views in a fixed
 * order: the ConstraintLayouts, then the ImageView, then the LinearLayouts, then the TextViews,
 * each group by name. The first id it cannot find ends the whole call with a NullPointerException
 * naming that id. Only a complete set reaches the private constructor, whose parameters follow the
 * same order as the fields and lookups. Adding a view therefore takes a field, a parameter, an
 * assignment and a lookup.
 */
package com.obroto.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.wallet.R;

/**
 * Binds R.layout.activity_refund: the views its callers use, under a LinearLayout root.
 */
public final class ActivityRefundBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout. getRoot returns this same object, so it is the
   * layout itself rather than any parent passed to inflate.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this view and the others. It sets no text, visibility or listener on any of
   * them, so callers start from the state the layout's XML gives.
   */
  @NonNull
  public final ConstraintLayout mClAccountSetting;

  @NonNull
  public final ConstraintLayout mClName;

  @NonNull
  public final ImageView mIvBack;

  /**
   * Each field's declared type must match the element class in the layout. If this element became,
   * say, a FrameLayout, bind would throw ClassCastException on assignment.
   */
  @NonNull
  public final LinearLayout mLlBankName;

  @NonNull
  public final LinearLayout mLlBkCode;

  @NonNull
  public final LinearLayout mLlInst;

  @NonNull
  public final LinearLayout mLlLegalName;

  @NonNull
  public final LinearLayout mLlLegalPn;

  @NonNull
  public final LinearLayout mLlSocialCode;

  @NonNull
  public final LinearLayout mLlSocialName;

  @NonNull
  public final LinearLayout mLlTip;

  @NonNull
  public final LinearLayout mLlType;

  /**
   * The twenty-one TextViews start here and run in name order to mTvTypeLabel, which is the last
   * view bind looks up.
   */
  @NonNull
  public final TextView mTvAccType;

  @NonNull
  public final TextView mTvBankName;

  @NonNull
  public final TextView mTvBkCode;

  @NonNull
  public final TextView mTvInfoEp;

  @NonNull
  public final TextView mTvInst;

  @NonNull
  public final TextView mTvLegalName;

  @NonNull
  public final TextView mTvLegalPn;

  @NonNull
  public final TextView mTvNameLabel;

  @NonNull
  public final TextView mTvOfCash;

  @NonNull
  public final TextView mTvOfGift;

  @NonNull
  public final TextView mTvOlCash;

  @NonNull
  public final TextView mTvOlGift;

  @NonNull
  public final TextView mTvPaymentMethod;

  @NonNull
  public final TextView mTvPhone;

  @NonNull
  public final TextView mTvPkName;

  @NonNull
  public final TextView mTvPkPn;

  @NonNull
  public final TextView mTvSocialCode;

  @NonNull
  public final TextView mTvSocialName;

  @NonNull
  public final TextView mTvSubmit;

  @NonNull
  public final TextView mTvTotal;

  @NonNull
  public final TextView mTvTypeLabel;

  /**
   * The constructor is private, so bind is the only way in. It relies on bind having found all
   * thirty-three views and only stores the references it is given.
   */
  private ActivityRefundBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mClAccountSetting,
      @NonNull ConstraintLayout mClName,
      @NonNull ImageView mIvBack,
      @NonNull LinearLayout mLlBankName,
      @NonNull LinearLayout mLlBkCode,
      @NonNull LinearLayout mLlInst,
      @NonNull LinearLayout mLlLegalName,
      @NonNull LinearLayout mLlLegalPn,
      @NonNull LinearLayout mLlSocialCode,
      @NonNull LinearLayout mLlSocialName,
      @NonNull LinearLayout mLlTip,
      @NonNull LinearLayout mLlType,
      @NonNull TextView mTvAccType,
      @NonNull TextView mTvBankName,
      @NonNull TextView mTvBkCode,
      @NonNull TextView mTvInfoEp,
      @NonNull TextView mTvInst,
      @NonNull TextView mTvLegalName,
      @NonNull TextView mTvLegalPn,
      @NonNull TextView mTvNameLabel,
      @NonNull TextView mTvOfCash,
      @NonNull TextView mTvOfGift,
      @NonNull TextView mTvOlCash,
      @NonNull TextView mTvOlGift,
      @NonNull TextView mTvPaymentMethod,
      @NonNull TextView mTvPhone,
      @NonNull TextView mTvPkName,
      @NonNull TextView mTvPkPn,
      @NonNull TextView mTvSocialCode,
      @NonNull TextView mTvSocialName,
      @NonNull TextView mTvSubmit,
      @NonNull TextView mTvTotal,
      @NonNull TextView mTvTypeLabel) {
    // These are plain assignments in parameter order. Two arguments of the same type swapped in
    // bind's constructor call would still compile and bind the wrong views.
    this.rootView = rootView;
    this.mClAccountSetting = mClAccountSetting;
    this.mClName = mClName;
    this.mIvBack = mIvBack;
    this.mLlBankName = mLlBankName;
    this.mLlBkCode = mLlBkCode;
    this.mLlInst = mLlInst;
    this.mLlLegalName = mLlLegalName;
    this.mLlLegalPn = mLlLegalPn;
    this.mLlSocialCode = mLlSocialCode;
    this.mLlSocialName = mLlSocialName;
    this.mLlTip = mLlTip;
    this.mLlType = mLlType;
    this.mTvAccType = mTvAccType;
    this.mTvBankName = mTvBankName;
    this.mTvBkCode = mTvBkCode;
    this.mTvInfoEp = mTvInfoEp;
    this.mTvInst = mTvInst;
    this.mTvLegalName = mTvLegalName;
    this.mTvLegalPn = mTvLegalPn;
    this.mTvNameLabel = mTvNameLabel;
    this.mTvOfCash = mTvOfCash;
    this.mTvOfGift = mTvOfGift;
    this.mTvOlCash = mTvOlCash;
    this.mTvOlGift = mTvOlGift;
    this.mTvPaymentMethod = mTvPaymentMethod;
    this.mTvPhone = mTvPhone;
    this.mTvPkName = mTvPkName;
    this.mTvPkPn = mTvPkPn;
    this.mTvSocialCode = mTvSocialCode;
    this.mTvSocialName = mTvSocialName;
    this.mTvSubmit = mTvSubmit;
    this.mTvTotal = mTvTotal;
    this.mTvTypeLabel = mTvTypeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root unchanged. Whether it has a parent depends on which inflate path or
    // bind call created this binding.
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the layout's root gets no
    // layout params from a parent and its layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, which bind must
    // receive. A parent, when one is given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException. The view is
    // attached before bind runs, so a lookup failure leaves it already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is the only state the failure path reads after
    // leaving the labelled block.
    int id;
    // A break from anywhere inside skips the constructor call and falls through to the throw
    // below.
    missingId: {
      // Lookups run in field order, and when several views are absent only the first in this order
      // is named. Restoring that view may expose the next missing one on the following run.
      id = R.id.mClAccountSetting;
      // findChildViewById searches the descendants of rootView, not rootView itself. If ids are
      // duplicated, it binds the first match it finds.
      ConstraintLayout mClAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (mClAccountSetting == null) {
        break missingId;
      }

      id = R.id.mClName;
      ConstraintLayout mClName = ViewBindings.findChildViewById(rootView, id);
      if (mClName == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mLlBankName;
      LinearLayout mLlBankName = ViewBindings.findChildViewById(rootView, id);
      if (mLlBankName == null) {
        break missingId;
      }

      id = R.id.mLlBkCode;
      LinearLayout mLlBkCode = ViewBindings.findChildViewById(rootView, id);
      if (mLlBkCode == null) {
        break missingId;
      }

      id = R.id.mLlInst;
      LinearLayout mLlInst = ViewBindings.findChildViewById(rootView, id);
      if (mLlInst == null) {
        break missingId;
      }

      id = R.id.mLlLegalName;
      LinearLayout mLlLegalName = ViewBindings.findChildViewById(rootView, id);
      if (mLlLegalName == null) {
        break missingId;
      }

      id = R.id.mLlLegalPn;
      LinearLayout mLlLegalPn = ViewBindings.findChildViewById(rootView, id);
      if (mLlLegalPn == null) {
        break missingId;
      }

      id = R.id.mLlSocialCode;
      LinearLayout mLlSocialCode = ViewBindings.findChildViewById(rootView, id);
      if (mLlSocialCode == null) {
        break missingId;
      }

      id = R.id.mLlSocialName;
      LinearLayout mLlSocialName = ViewBindings.findChildViewById(rootView, id);
      if (mLlSocialName == null) {
        break missingId;
      }

      id = R.id.mLlTip;
      LinearLayout mLlTip = ViewBindings.findChildViewById(rootView, id);
      if (mLlTip == null) {
        break missingId;
      }

      id = R.id.mLlType;
      LinearLayout mLlType = ViewBindings.findChildViewById(rootView, id);
      if (mLlType == null) {
        break missingId;
      }

      // From here on every lookup is a TextView. A view of another type holding one of these ids
      // fails with ClassCastException, not with the missing-id message.
      id = R.id.mTvAccType;
      TextView mTvAccType = ViewBindings.findChildViewById(rootView, id);
      if (mTvAccType == null) {
        break missingId;
      }

      id = R.id.mTvBankName;
      TextView mTvBankName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBankName == null) {
        break missingId;
      }

      id = R.id.mTvBkCode;
      TextView mTvBkCode = ViewBindings.findChildViewById(rootView, id);
      if (mTvBkCode == null) {
        break missingId;
      }

      id = R.id.mTvInfoEp;
      TextView mTvInfoEp = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfoEp == null) {
        break missingId;
      }

      id = R.id.mTvInst;
      TextView mTvInst = ViewBindings.findChildViewById(rootView, id);
      if (mTvInst == null) {
        break missingId;
      }

      id = R.id.mTvLegalName;
      TextView mTvLegalName = ViewBindings.findChildViewById(rootView, id);
      if (mTvLegalName == null) {
        break missingId;
      }

      id = R.id.mTvLegalPn;
      TextView mTvLegalPn = ViewBindings.findChildViewById(rootView, id);
      if (mTvLegalPn == null) {
        break missingId;
      }

      id = R.id.mTvNameLabel;
      TextView mTvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvNameLabel == null) {
        break missingId;
      }

      id = R.id.mTvOfCash;
      TextView mTvOfCash = ViewBindings.findChildViewById(rootView, id);
      if (mTvOfCash == null) {
        break missingId;
      }

      id = R.id.mTvOfGift;
      TextView mTvOfGift = ViewBindings.findChildViewById(rootView, id);
      if (mTvOfGift == null) {
        break missingId;
      }

      id = R.id.mTvOlCash;
      TextView mTvOlCash = ViewBindings.findChildViewById(rootView, id);
      if (mTvOlCash == null) {
        break missingId;
      }

      id = R.id.mTvOlGift;
      TextView mTvOlGift = ViewBindings.findChildViewById(rootView, id);
      if (mTvOlGift == null) {
        break missingId;
      }

      id = R.id.mTvPaymentMethod;
      TextView mTvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (mTvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView mTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (mTvPhone == null) {
        break missingId;
      }

      id = R.id.mTvPkName;
      TextView mTvPkName = ViewBindings.findChildViewById(rootView, id);
      if (mTvPkName == null) {
        break missingId;
      }

      id = R.id.mTvPkPn;
      TextView mTvPkPn = ViewBindings.findChildViewById(rootView, id);
      if (mTvPkPn == null) {
        break missingId;
      }

      id = R.id.mTvSocialCode;
      TextView mTvSocialCode = ViewBindings.findChildViewById(rootView, id);
      if (mTvSocialCode == null) {
        break missingId;
      }

      id = R.id.mTvSocialName;
      TextView mTvSocialName = ViewBindings.findChildViewById(rootView, id);
      if (mTvSocialName == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView mTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvTotal;
      TextView mTvTotal = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotal == null) {
        break missingId;
      }

      id = R.id.mTvTypeLabel;
      TextView mTvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvTypeLabel == null) {
        break missingId;
      }

      // All thirty-three views were found. The cast of rootView throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityRefundBinding((LinearLayout) rootView, mClAccountSetting, mClName, mIvBack, mLlBankName, mLlBkCode, mLlInst, mLlLegalName, mLlLegalPn, mLlSocialCode, mLlSocialName, mLlTip, mLlType, mTvAccType, mTvBankName, mTvBkCode, mTvInfoEp, mTvInst, mTvLegalName, mTvLegalPn, mTvNameLabel, mTvOfCash, mTvOfGift, mTvOlCash, mTvOlGift, mTvPaymentMethod, mTvPhone, mTvPkName, mTvPkPn, mTvSocialCode, mTvSocialName, mTvSubmit, mTvTotal, mTvTypeLabel);
    }
    // getResourceName returns the package:id/name form. For example, if mTvSubmit alone is absent,
    // the message ends with id/mTvSubmit after all thirty earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers of bind and inflate get either a full
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
