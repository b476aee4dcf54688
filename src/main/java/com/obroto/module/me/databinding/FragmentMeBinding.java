/*
 * Binds the fragment_me layout: typed references to a checkbox, clickable containers, an avatar
 * image and text views, all below a LinearLayout root. Both inflate overloads inflate the layout
 * unattached, attach it only on request, and pass the root to bind. bind looks up every id in a
 * fixed order, and the private constructor stores them. The result is one immutable object, or a
 * NullPointerException naming the first id that could not be found.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.me.R;

/**
 * Binds R.layout.fragment_me: the views its callers use, under a LinearLayout root.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from bind and never null afterwards, like every public field here; callers can use
   * these references directly without null checks.
   */
  @NonNull
  public final CheckBox mCbPhone;

  @NonNull
  public final ConstraintLayout mClAbout;

  @NonNull
  public final ConstraintLayout mClBill;

  @NonNull
  public final ConstraintLayout mClBr;

  @NonNull
  public final ConstraintLayout mClDoorLock;

  @NonNull
  public final ConstraintLayout mClLoginEntry;

  @NonNull
  public final ConstraintLayout mClMyWorkOrder;

  @NonNull
  public final ConstraintLayout mClPunchCardApply;

  @NonNull
  public final ConstraintLayout mClQuestion;

  @NonNull
  public final ConstraintLayout mClSetting;

  @NonNull
  public final ConstraintLayout mClSetup;

  @NonNull
  public final ImageView mIvAvatar;

  @NonNull
  public final LinearLayout mLlArrearTip;

  @NonNull
  public final LinearLayout mLlCard;

  @NonNull
  public final LinearLayout mLlHeader;

  @NonNull
  public final LinearLayout mLlPhone;

  @NonNull
  public final LinearLayout mLlTicket;

  @NonNull
  public final LinearLayout mLlWallet;

  @NonNull
  public final TextView mTvLogout;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvPhone;

  /**
   * Only bind calls this. Many parameters share the ConstraintLayout, LinearLayout and TextView
   * types, so a reordered argument list would still compile while pointing fields at the wrong
   * views; the order must match the call in bind.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox mCbPhone,
      @NonNull ConstraintLayout mClAbout,
      @NonNull ConstraintLayout mClBill,
      @NonNull ConstraintLayout mClBr,
      @NonNull ConstraintLayout mClDoorLock,
      @NonNull ConstraintLayout mClLoginEntry,
      @NonNull ConstraintLayout mClMyWorkOrder,
      @NonNull ConstraintLayout mClPunchCardApply,
      @NonNull ConstraintLayout mClQuestion,
      @NonNull ConstraintLayout mClSetting,
      @NonNull ConstraintLayout mClSetup,
      @NonNull ImageView mIvAvatar,
      @NonNull LinearLayout mLlArrearTip,
      @NonNull LinearLayout mLlCard,
      @NonNull LinearLayout mLlHeader,
      @NonNull LinearLayout mLlPhone,
      @NonNull LinearLayout mLlTicket,
      @NonNull LinearLayout mLlWallet,
      @NonNull TextView mTvLogout,
      @NonNull TextView mTvName,
      @NonNull TextView mTvPhone) {
    this.rootView = rootView;
    this.mCbPhone = mCbPhone;
    this.mClAbout = mClAbout;
    this.mClBill = mClBill;
    this.mClBr = mClBr;
    this.mClDoorLock = mClDoorLock;
    this.mClLoginEntry = mClLoginEntry;
    this.mClMyWorkOrder = mClMyWorkOrder;
    this.mClPunchCardApply = mClPunchCardApply;
    this.mClQuestion = mClQuestion;
    this.mClSetting = mClSetting;
    this.mClSetup = mClSetup;
    this.mIvAvatar = mIvAvatar;
    this.mLlArrearTip = mLlArrearTip;
    this.mLlCard = mLlCard;
    this.mLlHeader = mLlHeader;
    this.mLlPhone = mLlPhone;
    this.mLlTicket = mLlTicket;
    this.mLlWallet = mLlWallet;
    this.mTvLogout = mTvLogout;
    this.mTvName = mTvName;
    this.mTvPhone = mTvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root without parent LayoutParams and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own LinearLayout root, which bind
    // requires. A non-null parent only provides the LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // When this is true, parent has to be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the missing view for the error
    // message.
    int id;
    // Exiting this block by break means a required view was absent; falling off its end cannot
    // happen because the block ends with a return.
    missingId: {
      id = R.id.mCbPhone;
      // The CheckBox local forces a checked cast, so a view with this id of another class throws
      // ClassCastException instead of binding.
      CheckBox mCbPhone = ViewBindings.findChildViewById(rootView, id);
      if (mCbPhone == null) {
        break missingId;
      }

      id = R.id.mClAbout;
      ConstraintLayout mClAbout = ViewBindings.findChildViewById(rootView, id);
      if (mClAbout == null) {
        break missingId;
      }

      id = R.id.mClBill;
      ConstraintLayout mClBill = ViewBindings.findChildViewById(rootView, id);
      if (mClBill == null) {
        break missingId;
      }

      id = R.id.mClBr;
      ConstraintLayout mClBr = ViewBindings.findChildViewById(rootView, id);
      if (mClBr == null) {
        break missingId;
      }

      id = R.id.mClDoorLock;
      ConstraintLayout mClDoorLock = ViewBindings.findChildViewById(rootView, id);
      if (mClDoorLock == null) {
        break missingId;
      }

      id = R.id.mClLoginEntry;
      ConstraintLayout mClLoginEntry = ViewBindings.findChildViewById(rootView, id);
      if (mClLoginEntry == null) {
        break missingId;
      }

      id = R.id.mClMyWorkOrder;
      ConstraintLayout mClMyWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (mClMyWorkOrder == null) {
        break missingId;
      }

      id = R.id.mClPunchCardApply;
      ConstraintLayout mClPunchCardApply = ViewBindings.findChildViewById(rootView, id);
      if (mClPunchCardApply == null) {
        break missingId;
      }

      id = R.id.mClQuestion;
      ConstraintLayout mClQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mClQuestion == null) {
        // For example, if every view through mClPunchCardApply is found but mClQuestion is not,
        // the break leaves id at R.id.mClQuestion, the lookups for mClSetting onward are skipped,
        // and mClQuestion is reported.
        break missingId;
      }

      id = R.id.mClSetting;
      ConstraintLayout mClSetting = ViewBindings.findChildViewById(rootView, id);
      if (mClSetting == null) {
        break missingId;
      }

      id = R.id.mClSetup;
      ConstraintLayout mClSetup = ViewBindings.findChildViewById(rootView, id);
      if (mClSetup == null) {
        break missingId;
      }

      id = R.id.mIvAvatar;
      ImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.mLlArrearTip;
      LinearLayout mLlArrearTip = ViewBindings.findChildViewById(rootView, id);
      if (mLlArrearTip == null) {
        break missingId;
      }

      id = R.id.mLlCard;
      LinearLayout mLlCard = ViewBindings.findChildViewById(rootView, id);
      if (mLlCard == null) {
        break missingId;
      }

      id = R.id.mLlHeader;
      LinearLayout mLlHeader = ViewBindings.findChildViewById(rootView, id);
      if (mLlHeader == null) {
        break missingId;
      }

      id = R.id.mLlPhone;
      LinearLayout mLlPhone = ViewBindings.findChildViewById(rootView, id);
      if (mLlPhone == null) {
        break missingId;
      }

      id = R.id.mLlTicket;
      LinearLayout mLlTicket = ViewBindings.findChildViewById(rootView, id);
      if (mLlTicket == null) {
        break missingId;
      }

      id = R.id.mLlWallet;
      LinearLayout mLlWallet = ViewBindings.findChildViewById(rootView, id);
      if (mLlWallet == null) {
        break missingId;
      }

      id = R.id.mTvLogout;
      TextView mTvLogout = ViewBindings.findChildViewById(rootView, id);
      if (mTvLogout == null) {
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

      // Reached only with every reference non-null; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentMeBinding((LinearLayout) rootView, mCbPhone, mClAbout, mClBill, mClBr, mClDoorLock, mClLoginEntry, mClMyWorkOrder, mClPunchCardApply, mClQuestion, mClSetting, mClSetup, mIvAvatar, mLlArrearTip, mLlCard, mLlHeader, mLlPhone, mLlTicket, mLlWallet, mTvLogout, mTvName, mTvPhone);
    }
    // getResourceName yields the full package:type/entry name of the missing id, so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
