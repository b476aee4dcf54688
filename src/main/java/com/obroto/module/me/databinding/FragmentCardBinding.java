/*
 * Binds the fragment_card layout, whose LinearLayout root holds a card list, a tip text, an ad
 * container and three plain views. The inflate overloads inflate the layout unattached, add it to
 * the parent only on request, and pass it to bind. bind resolves each id in declaration order and
 * calls the private constructor once all are found. If one is missing, it throws a
 * NullPointerException with that id's name.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.me.R;

/**
 * Binds R.layout.fragment_card: the views its callers use, under a LinearLayout root.
 */
public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mAddCard;

  @NonNull
  public final View mEmptyView;

  @NonNull
  public final FrameLayout mFlFeedAdContainer;

  @NonNull
  public final RecyclerView mRvCard;

  @NonNull
  public final TextView mTvCardTip;

  @NonNull
  public final View mUnsignNotice;

  /**
   * Private, so only bind creates instances. Several parameters are typed View, so their order
   * must match the call in bind for each field to get the intended view.
   */
  private FragmentCardBinding(@NonNull LinearLayout rootView,
      @NonNull View mAddCard,
      @NonNull View mEmptyView,
      @NonNull FrameLayout mFlFeedAdContainer,
      @NonNull RecyclerView mRvCard,
      @NonNull TextView mTvCardTip,
      @NonNull View mUnsignNotice) {
    this.rootView = rootView;
    this.mAddCard = mAddCard;
    this.mEmptyView = mEmptyView;
    this.mFlFeedAdContainer = mFlFeedAdContainer;
    this.mRvCard = mRvCard;
    this.mTvCardTip = mTvCardTip;
    this.mUnsignNotice = mUnsignNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which is what bind needs; a supplied
    // parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block separates the success path from the error path: a break skips the
    // constructor and leaves id holding the view that was not found.
    missingId: {
      id = R.id.mAddCard;
      View mAddCard = ViewBindings.findChildViewById(rootView, id);
      if (mAddCard == null) {
        break missingId;
      }

      id = R.id.mEmptyView;
      View mEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyView == null) {
        break missingId;
      }

      id = R.id.mFlFeedAdContainer;
      FrameLayout mFlFeedAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFlFeedAdContainer == null) {
        break missingId;
      }

      id = R.id.mRvCard;
      RecyclerView mRvCard = ViewBindings.findChildViewById(rootView, id);
      if (mRvCard == null) {
        break missingId;
      }

      id = R.id.mTvCardTip;
      TextView mTvCardTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvCardTip == null) {
        // If everything up to mRvCard resolves but mTvCardTip is missing, id is R.id.mTvCardTip at
        // this break, mUnsignNotice is never searched, and the message names mTvCardTip.
        break missingId;
      }

      id = R.id.mUnsignNotice;
      View mUnsignNotice = ViewBindings.findChildViewById(rootView, id);
      if (mUnsignNotice == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; it casts the root to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentCardBinding((LinearLayout) rootView, mAddCard, mEmptyView, mFlFeedAdContainer, mRvCard, mTvCardTip, mUnsignNotice);
    }
    // Builds the message from the full resource name of the missing id rather than its raw int
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
