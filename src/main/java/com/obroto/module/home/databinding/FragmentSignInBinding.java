/*
 * Holds typed references to the views of the fragment_sign_in layout, whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind. bind finds eleven views by id beneath the
 * root, in the order the fields are declared, and passes them with the cast root to the
 * constructor. The first absent id ends bind with a NullPointerException that names it, so bind
 * never returns an instance with a view left out.
 */
package com.obroto.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.view.widget.ShapedImageView;
import com.obroto.module.home.R;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout feedAdContainer;

  /**
   * Unlike rootLayout in FragmentFreeWaterBinding, this is found by id mLlRootView beneath the
   * CoordinatorLayout root, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * This class sets no adapter or layout manager on any of the four RecyclerViews, so the caller
   * must set them before items can appear.
   */
  @NonNull
  public final RecyclerView dayTaskList;

  @NonNull
  public final RecyclerView signInList;

  @NonNull
  public final RecyclerView signInTipList;

  @NonNull
  public final RecyclerView specialTaskList;

  /**
   * A ShapedImageView from the common widget library, bound from id mSivAvatar.
   */
  @NonNull
  public final ShapedImageView avatarImage;

  @NonNull
  public final TextView dayTaskNoDataText;

  @NonNull
  public final TextView pointsCountText;

  @NonNull
  public final TextView signInCountDayText;

  @NonNull
  public final TextView specialTaskNoDataText;

  /**
   * Stores each reference as given and checks nothing. bind is what ensures every view was found
   * in one tree.
   */
  public FragmentSignInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout feedAdContainer, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView dayTaskList, @NonNull RecyclerView signInList,
      @NonNull RecyclerView signInTipList, @NonNull RecyclerView specialTaskList,
      @NonNull ShapedImageView avatarImage, @NonNull TextView dayTaskNoDataText,
      @NonNull TextView pointsCountText, @NonNull TextView signInCountDayText,
      @NonNull TextView specialTaskNoDataText) {
    this.rootView = rootView;
    this.feedAdContainer = feedAdContainer;
    this.rootLayout = rootLayout;
    this.dayTaskList = dayTaskList;
    this.signInList = signInList;
    this.signInTipList = signInTipList;
    this.specialTaskList = specialTaskList;
    this.avatarImage = avatarImage;
    this.dayTaskNoDataText = dayTaskNoDataText;
    this.pointsCountText = pointsCountText;
    this.signInCountDayText = signInCountDayText;
    this.specialTaskNoDataText = specialTaskNoDataText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Adding to the parent happens next, so bind gets the layout
    // root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mFlFeedAdContainer;
      FrameLayout feedAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedAdContainer == null) {
        break missingId;
      }

      // Looked up like any other child, so a missing mLlRootView stops bind here, after only the
      // feed ad container was found.
      id = R.id.mLlRootView;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.mRvDayTask;
      RecyclerView dayTaskList = ViewBindings.findChildViewById(rootView, id);
      if (dayTaskList == null) {
        break missingId;
      }

      id = R.id.mRvSignIn;
      RecyclerView signInList = ViewBindings.findChildViewById(rootView, id);
      if (signInList == null) {
        break missingId;
      }

      id = R.id.mRvSignInTip;
      RecyclerView signInTipList = ViewBindings.findChildViewById(rootView, id);
      if (signInTipList == null) {
        break missingId;
      }

      id = R.id.mRvSpecialTask;
      RecyclerView specialTaskList = ViewBindings.findChildViewById(rootView, id);
      if (specialTaskList == null) {
        break missingId;
      }

      id = R.id.mSivAvatar;
      ShapedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.mTvDayTaskNoData;
      TextView dayTaskNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (dayTaskNoDataText == null) {
        break missingId;
      }

      id = R.id.mTvPointsCount;
      TextView pointsCountText = ViewBindings.findChildViewById(rootView, id);
      if (pointsCountText == null) {
        break missingId;
      }

      id = R.id.mTvSignInCountDay;
      TextView signInCountDayText = ViewBindings.findChildViewById(rootView, id);
      if (signInCountDayText == null) {
        break missingId;
      }

      id = R.id.mTvSpecialTaskNoData;
      TextView specialTaskNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (specialTaskNoDataText == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all eleven lookups succeed. A root of another
      // type throws ClassCastException, not the missing-view exception.
      return new FragmentSignInBinding((CoordinatorLayout) rootView, feedAdContainer, rootLayout,
          dayTaskList, signInList, signInTipList, specialTaskList, avatarImage, dayTaskNoDataText,
          pointsCountText, signInCountDayText, specialTaskNoDataText);
    }
    // For example, if mRvSignInTip is absent, four lookups succeed first, id holds
    // R.id.mRvSignInTip, and the message ends with id/mRvSignInTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
