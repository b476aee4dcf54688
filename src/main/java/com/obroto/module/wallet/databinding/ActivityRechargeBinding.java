/*
 * Gives code typed access to nine views of layout activity_recharge: an EditText, a FrameLayout,
 * an ImageView, a LinearLayout, a RecyclerView and four TextViews. inflate builds the tree, and
 * bind fetches each view by id below the root in the order the fields are declared. The first
 * missing view aborts the call with a NullPointerException that names it, so any binding that is
 * returned holds all nine.
 */
package com.obroto.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.wallet.R;

/**
 * Binds R.layout.activity_recharge: the views its callers use, under a LinearLayout root.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Exactly the view given to bind, cast to LinearLayout, and the same object that getRoot hands
   * back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEtPn;

  @NonNull
  public final FrameLayout mFlFeedAdContainer;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final LinearLayout mLlBalance;

  /**
   * bind only finds this list and sets nothing on it, such as an adapter.
   */
  @NonNull
  public final RecyclerView mRvProducts;

  @NonNull
  public final TextView mTvBalance;

  @NonNull
  public final TextView mTvEmpty;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvSave;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEtPn,
      @NonNull FrameLayout mFlFeedAdContainer,
      @NonNull ImageView mIvBack,
      @NonNull LinearLayout mLlBalance,
      @NonNull RecyclerView mRvProducts,
      @NonNull TextView mTvBalance,
      @NonNull TextView mTvEmpty,
      @NonNull TextView mTvName,
      @NonNull TextView mTvSave) {
    this.rootView = rootView;
    this.mEtPn = mEtPn;
    this.mFlFeedAdContainer = mFlFeedAdContainer;
    this.mIvBack = mIvBack;
    this.mLlBalance = mLlBalance;
    this.mRvProducts = mRvProducts;
    this.mTvBalance = mTvBalance;
    this.mTvEmpty = mTvEmpty;
    this.mTvName = mTvName;
    this.mTvSave = mTvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so layout_* attributes on the layout's root are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned View is the layout's own root, which bind needs.
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first, so the block's exit knows which of the nine views was
      // missing.
      id = R.id.mEtPn;
      // Declared as EditText, so a view of another type with id mEtPn throws ClassCastException
      // here rather than reporting a missing id.
      EditText mEtPn = ViewBindings.findChildViewById(rootView, id);
      if (mEtPn == null) {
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

      id = R.id.mLlBalance;
      LinearLayout mLlBalance = ViewBindings.findChildViewById(rootView, id);
      if (mLlBalance == null) {
        break missingId;
      }

      id = R.id.mRvProducts;
      // findChildViewById searches only below the root, so this id must belong to a descendant,
      // not to the root view itself.
      RecyclerView mRvProducts = ViewBindings.findChildViewById(rootView, id);
      if (mRvProducts == null) {
        break missingId;
      }

      id = R.id.mTvBalance;
      TextView mTvBalance = ViewBindings.findChildViewById(rootView, id);
      if (mTvBalance == null) {
        break missingId;
      }

      id = R.id.mTvEmpty;
      TextView mTvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mTvEmpty == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvSave;
      TextView mTvSave = ViewBindings.findChildViewById(rootView, id);
      if (mTvSave == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast throws if the layout's top
      // element is not a LinearLayout.
      return new ActivityRechargeBinding((LinearLayout) rootView, mEtPn, mFlFeedAdContainer, mIvBack, mLlBalance, mRvProducts, mTvBalance, mTvEmpty, mTvName, mTvSave);
    }
    // Turns the numeric id into its package:id/name form so the message names the view. For
    // example, the message ends with id/mTvSave when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
