/*
 * Binds the fragment_bag layout: a LinearLayout root with a list, a tip text, an ad container and
 * several plain views. inflate creates the view tree and delegates to bind, which looks up each id
 * in turn and constructs the instance only when all of them are present. Otherwise, it throws a
 * NullPointerException naming the first absent id.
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
 * Binds R.layout.fragment_bag: the views its callers use, under a LinearLayout root.
 */
public final class FragmentBagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * mAddBag, mEmptyView and mUnsignNotice are declared as plain View, so their lookups accept any
   * view class and only fail when the id is missing.
   */
  @NonNull
  public final View mAddBag;

  @NonNull
  public final View mEmptyView;

  @NonNull
  public final FrameLayout mFlFeedAdContainer;

  @NonNull
  public final RecyclerView mRvBag;

  @NonNull
  public final TextView mTvTip;

  @NonNull
  public final View mUnsignNotice;

  /**
   * Only bind calls this, so every stored reference has already been checked for null.
   */
  private FragmentBagBinding(@NonNull LinearLayout rootView,
      @NonNull View mAddBag,
      @NonNull View mEmptyView,
      @NonNull FrameLayout mFlFeedAdContainer,
      @NonNull RecyclerView mRvBag,
      @NonNull TextView mTvTip,
      @NonNull View mUnsignNotice) {
    this.rootView = rootView;
    this.mAddBag = mAddBag;
    this.mEmptyView = mEmptyView;
    this.mFlFeedAdContainer = mFlFeedAdContainer;
    this.mRvBag = mRvBag;
    this.mTvTip = mTvTip;
    this.mUnsignNotice = mUnsignNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root. A non-null parent
    // still supplies LayoutParams, and the optional addView after it does the attaching.
    View root = inflater.inflate(R.layout.fragment_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBagBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the missing view, so the message reports
    // the first gap in lookup order.
    missingId: {
      id = R.id.mAddBag;
      View mAddBag = ViewBindings.findChildViewById(rootView, id);
      if (mAddBag == null) {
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

      id = R.id.mRvBag;
      // The RecyclerView local forces a checked cast, so a view with this id of another class
      // throws ClassCastException instead of binding.
      RecyclerView mRvBag = ViewBindings.findChildViewById(rootView, id);
      if (mRvBag == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip == null) {
        break missingId;
      }

      id = R.id.mUnsignNotice;
      View mUnsignNotice = ViewBindings.findChildViewById(rootView, id);
      if (mUnsignNotice == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new FragmentBagBinding((LinearLayout) rootView, mAddBag, mEmptyView, mFlFeedAdContainer, mRvBag, mTvTip, mUnsignNotice);
    }
    // getResourceName gives the readable package:type/entry form of the missing id used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
